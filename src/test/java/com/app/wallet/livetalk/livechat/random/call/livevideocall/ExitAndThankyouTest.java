/*
 * Drives the exit and thank-you screens. It covers the back key on the second splash screen asking
 * S_ExitActivity for a result, the exit grid built online and then from the cached JSON offline,
 * the bottom panel, and the buttons on both screens. It reuses the helpers of
 * FirstSplashActivityTest, so these screens are resumed but never made visible.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall;

import static com.app.wallet.livetalk.livechat.random.call.livevideocall.FirstSplashActivityTest.AC_LINK;
import static com.app.wallet.livetalk.livechat.random.call.livevideocall.FirstSplashActivityTest.apps;
import static com.app.wallet.livetalk.livechat.random.call.livevideocall.FirstSplashActivityTest.names;
import static com.app.wallet.livetalk.livechat.random.call.livevideocall.FirstSplashActivityTest.resumed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Global.S_Globals;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.activities.S_ExitActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.activities.S_FirstSplashActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.activities.S_SecondSplashActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.activities.S_ThankyouActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ExitAndThankyouTest extends AppTestSupport {

    /**
     * Only RESULT_OK for request code 3 finishes the second screen; a cancelled result leaves it
     * open.
     */
    @Test
    public void backOnSecondScreenAsksExitScreenAndItsOkFinishesIt() {
        S_SecondSplashActivity second = resumed(S_SecondSplashActivity.class).get();
        second.onBackPressed();
        ShadowActivity.IntentForResult exit = shadowOf(second).getNextStartedActivityForResult();
        assertEquals(3, exit.requestCode);
        assertEquals(S_ExitActivity.class.getName(), exit.intent.getComponent().getClassName());

        shadowOf(second).receiveResult(exit.intent, Activity.RESULT_CANCELED, null);
        assertFalse(second.isFinishing());
        shadowOf(second).receiveResult(exit.intent, Activity.RESULT_OK, null);
        assertTrue(second.isFinishing());
    }

    /**
     * Online, the grid lists apps 7 to 10 from the server. Offline, a new screen rebuilds the same
     * four from the saved exit JSON, even after the static list has been emptied.
     */
    @Test
    public void exitGridOnlineThenFromCachedJsonOfflineAndBackShowsPanel() throws Exception {
        ActivityController<S_ExitActivity> online = resumed(S_ExitActivity.class);
        S_ExitActivity exit = online.get();
        View grid = exit.findViewById(R.id.rvApplist);
        View panel = exit.findViewById(R.id.fl_exit_bottom);
        // Nothing is loaded until this broadcast reaches the screen.
        sendConnectivityChange();
        waitFor(() -> names(grid).size() == 4);
        assertEquals(apps(7, 10), names(grid));
        assertEquals(View.GONE, exit.findViewById(R.id.no_internet).getVisibility());
        assertEquals(View.GONE, panel.getVisibility());
        // Back does not close this screen; it reveals the bottom panel and the space above it.
        exit.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, exit.findViewById(R.id.exit_space).getVisibility());

        online.pause();
        goOffline();
        S_ExitActivity cached = resumed(S_ExitActivity.class).get();
        // Emptying the in-memory list shows that the offline grid comes from the preference cache,
        // not from the list.
        S_Globals.exitAppList = new ArrayList<>();
        sendConnectivityChange();
        assertEquals(apps(7, 10), names(cached.findViewById(R.id.rvApplist)));
        // With a cached list the panel stays hidden, unlike the case without one below.
        assertEquals(View.GONE, cached.findViewById(R.id.fl_exit_bottom).getVisibility());
    }

    /**
     * Offline with nothing cached, the grid stays empty and the panel shows at once.
     */
    @Test
    public void offlineWithoutCachedExitListShowsPanel() {
        goOffline();
        S_ExitActivity exit = resumed(S_ExitActivity.class).get();
        sendConnectivityChange();
        assertEquals(View.VISIBLE, exit.findViewById(R.id.fl_exit_bottom).getVisibility());
        assertEquals(0, names(exit.findViewById(R.id.rvApplist)).size());
    }

    /**
     * The more-apps button needs both a network and an account link; when either is missing it
     * only shows a toast. Yes opens the thank-you screen and finishes; no finishes without opening
     * anything.
     */
    @Test
    public void exitPanelButtons() {
        S_ExitActivity exit = resumed(S_ExitActivity.class).get();
        exit.findViewById(R.id.exit_more).performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
        S_Globals.accountLink = AC_LINK;
        exit.findViewById(R.id.exit_more).performClick();
        assertEquals(AC_LINK, nextStarted().getDataString());
        goOffline();
        // Clears the earlier toast so the next assertion sees a new one.
        ShadowToast.reset();
        exit.findViewById(R.id.exit_more).performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        exit.findViewById(R.id.exit_yes).performClick();
        assertEquals(S_ThankyouActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(exit.isFinishing());

        S_ExitActivity other = resumed(S_ExitActivity.class).get();
        other.findViewById(R.id.exit_no).performClick();
        assertTrue(other.isFinishing());
        assertNull(nextStarted());
    }

    /**
     * Rate opens the store page for this package; once activity checking is on and nothing handles
     * that link, a toast replaces it. No returns to the first splash screen, while yes only
     * finishes.
     */
    @Test
    public void thankYouButtons() {
        S_ThankyouActivity thanks = resumed(S_ThankyouActivity.class).get();
        idle();
        assertEquals(View.GONE, thanks.findViewById(R.id.cv_native_ad).getVisibility());
        thanks.findViewById(R.id.ll_rate).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getDataString());
        thanks.findViewById(R.id.ty_no).performClick();
        assertEquals(S_FirstSplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(thanks.isFinishing());

        S_ThankyouActivity last = resumed(S_ThankyouActivity.class).get();
        // From here, startActivity fails for any intent that no installed activity can handle, as
        // on a device without a store app.
        shadowOf(app).checkActivities(true);
        last.findViewById(R.id.ll_rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        last.findViewById(R.id.ty_yes).performClick();
        assertTrue(last.isFinishing());
        assertNull(nextStarted());
    }
}
