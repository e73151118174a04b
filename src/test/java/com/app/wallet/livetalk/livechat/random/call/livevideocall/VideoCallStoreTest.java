/*
 * Tests the Room store of VideoCall rows through VideoCallDao, and the seeding done by
 * S_SecondSplashActivity. Before each test, the static INSTANCE is cleared by reflection so
 * getDatabase builds a new database. Rows are compared as "id:name " strings, which captures both
 * content and order.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteConstraintException;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.ContentUtils;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.VideoCall;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.dao.VideoCallDao;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.dao.VideoCallRoomDatabase;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.activities.S_SecondSplashActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class VideoCallStoreTest extends AppTestSupport {
    private VideoCallDao dao;

    @Before
    public void freshStore() throws ReflectiveOperationException {
        // getDatabase keeps a static INSTANCE bound to an earlier test's data folder and rows.
        Field instance = VideoCallRoomDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        dao = VideoCallRoomDatabase.getDatabase(app).videoCallDao();
    }

    /**
     * Other fields derive from the name: "D" gives "D#", "D.png" and "D.mp4". Id 0 leaves the id
     * for the database to assign.
     */
    private static VideoCall call(String name, int id) {
        VideoCall call = new VideoCall(name, name + "#", name + ".png", name + ".mp4");
        call.setId(id);
        return call;
    }

    private static String rows(List<VideoCall> calls) {
        StringBuilder s = new StringBuilder();
        for (VideoCall c : calls) {
            s.append(c.getId()).append(':').append(c.getName()).append(' ');
        }
        return s.toString();
    }

    @Test
    public void secondScreenSeedsEmptyStoreFromContentUtilsOnlyOnce() {
        // The seed list gets ids 1 to n, the ids the store is expected to assign. After two starts
        // of the second screen the store must hold exactly that list, so the second start adds
        // nothing.
        assertEquals("", rows(dao.getAllVideoCalls()));
        List<VideoCall> seed = ContentUtils.getAllVideoCalls();
        for (int i = 0; i < seed.size(); i++) {
            seed.get(i).setId(i + 1);
        }

        start(S_SecondSplashActivity.class);
        assertEquals(rows(seed), rows(dao.getAllVideoCalls()));
        start(S_SecondSplashActivity.class);
        assertEquals(rows(seed), rows(dao.getAllVideoCalls()));
    }

    @Test
    public void daoInsertsIgnoresDuplicateReplacesReadsAndDeletes() {
        // Traced: A and B get ids 1 and 2, and C with id 1 is ignored as a duplicate. The update
        // returns 2 and turns row 2 into D, and E then gets id 3.
        dao.insertAll(Arrays.asList(call("A", 0), call("B", 0)));
        dao.insert(call("C", 1));
        assertEquals(2, dao.update(call("D", 2)));
        dao.insert(call("E", 0));
        assertEquals("1:A 2:D 3:E ", rows(dao.getAllVideoCalls()));

        VideoCall d = dao.getSingleVideoCall(2);
        assertEquals(Arrays.asList(2, "D", "D#", "D.png", "D.mp4"),
                Arrays.asList(d.getId(), d.getName(), d.getNumber(), d.getImagePath(), d.getVideoPath()));
        // An unknown id gives null, and loadAllByIds skips id 9.
        assertNull(dao.getSingleVideoCall(9));
        assertEquals("1:A 3:E ", rows(dao.loadAllByIds(new int[]{1, 3, 9})));

        // Deletion matches by id only: a row named X with id 1 removes A.
        dao.delete(call("X", 1));
        assertEquals("2:D 3:E ", rows(dao.getAllVideoCalls()));
    }

    @Test
    public void insertAllWithDuplicateIdFailsAndKeepsNoneOfTheBatch() {
        dao.insertAll(Arrays.asList(call("A", 0)));
        // B alone would fit, but C's id 1 collides with A. The call throws, and B is not kept
        // either.
        assertThrows(SQLiteConstraintException.class,
                () -> dao.insertAll(Arrays.asList(call("B", 0), call("C", 1))));
        assertEquals("1:A ", rows(dao.getAllVideoCalls()));
    }
}
