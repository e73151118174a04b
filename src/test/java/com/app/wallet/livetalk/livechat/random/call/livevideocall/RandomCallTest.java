/*
 * Covers the random-call flow. AddRandomDummy sets rendomcallonly and hands over to
 * GetonlinevideoActivity. That screen requests camera and storage permissions and loads a JSON
 * list from S_Globals.getvideourl. It then counts down and starts PlayVideoActivity with one of
 * the list's URLs in the "Random" extra. Time moves only through the main looper's idleFor, so
 * timer checks rely on exact millisecond steps, while the list download runs against a test server
 * and is awaited with waitFor. The static flags dataLoaded, callStarted, timerFinished and
 * rendomcallonly carry state across screens and tests.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.AddRandomDummy;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.GetonlinevideoActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.PlayVideoActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Global.S_Globals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import promo.PromoServer;

public class RandomCallTest extends AppTestSupport {
    /**
     * Advances the paused main-looper clock and runs the tasks that fall due, so delayed countdown
     * steps fire at exact times.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String timer(GetonlinevideoActivity screen) {
        return ((TextView) screen.findViewById(R.id.timer_txt)).getText().toString();
    }

    /**
     * Only create() runs. The screen asks for permissions on creation, and this helper checks that
     * the first started intent is that request, so later nextStarted calls look past it.
     */
    private GetonlinevideoActivity open(Intent intent) {
        GetonlinevideoActivity screen = Robolectric.buildActivity(GetonlinevideoActivity.class, intent).create().get();
        idle();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        return screen;
    }

    @Test
    public void randomCallCountsDownThenPlaysAListedVideo() throws Exception {
        AddRandomDummy dummy = start(AddRandomDummy.class);
        assertTrue(dummy.isFinishing());
        // AddRandomDummy is expected to set its static flag and finish at once, leaving the hop to
        // GetonlinevideoActivity as the next started intent.
        assertTrue(AddRandomDummy.rendomcallonly);
        Intent next = nextStarted();
        assertEquals(GetonlinevideoActivity.class.getName(), next.getComponent().getClassName());

        GetonlinevideoActivity screen = open(next);
        assertEquals(AddRandomDummy.stat_header, ((TextView) screen.findViewById(R.id.text_header)).getText().toString());
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // Request code 4 is the code the denial test passes back to onRequestPermissionsResult.
        assertEquals(4, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(
                Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        assertEquals("5", timer(screen));
        waitFor(() -> GetonlinevideoActivity.dataLoaded);
        assertTrue(GetonlinevideoActivity.dataLoaded);

        // Traced timeline: "1" at 4999 ms, "00:00" at 5000 ms. PlayVideoActivity starts only at
        // 6000 ms, one second after the countdown ends; the 999 ms step proves nothing starts
        // earlier.
        idleFor(4999);
        assertEquals("1", timer(screen));
        idleFor(1);
        assertEquals("00:00", timer(screen));
        idleFor(999);
        assertNull(nextStarted());
        idleFor(1);
        Intent call = nextStarted();
        assertEquals(PlayVideoActivity.class.getName(), call.getComponent().getClassName());
        // The expected list is the server's videos.json with {base} replaced by the server
        // address, and the chosen URL must be one of its data entries.
        String list = new String(Files.readAllBytes(Paths.get("stubs/promo-data/videos.json"))).replace("{base}", server.baseUrl());
        JSONArray urls = new JSONObject(list).getJSONArray("data");
        boolean listed = false;
        for (int i = 0; i < urls.length(); i++) {
            listed |= urls.getString(i).equals(call.getStringExtra("Random"));
        }
        assertTrue(listed);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void listNotLoadedStaysAtZero() throws Exception {
        // A file the server lacks makes the download fail, so dataLoaded stays false. The timer
        // still reaches 00:00, but no call starts and the screen stays open.
        S_Globals.getvideourl = server.baseUrl() + "missing.json";
        GetonlinevideoActivity screen = open(null);
        waitFor(() -> false); // gives the 404 answer time to arrive
        assertFalse(GetonlinevideoActivity.dataLoaded);
        idleFor(7000);
        assertEquals("00:00", timer(screen));
        assertNull(nextStarted());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backClearsTheFlagsAndNoCallStarts() throws Exception {
        // Set by hand so the back press can be seen clearing it. Back must reset all three static
        // flags and finish, and 7 s later still no call may start.
        AddRandomDummy.rendomcallonly = true;
        GetonlinevideoActivity screen = open(null);
        waitFor(() -> GetonlinevideoActivity.dataLoaded);
        screen.findViewById(R.id.imageView3).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(AddRandomDummy.rendomcallonly);
        assertFalse(GetonlinevideoActivity.dataLoaded || GetonlinevideoActivity.callStarted || GetonlinevideoActivity.timerFinished);
        idleFor(7000);
        assertNull(nextStarted());
    }

    @Test
    public void backBeforeTheListArrivesStartsNoCall() throws Exception {
        // Built without an intent, only created, and torn down right after back. The list answer
        // arriving afterwards still sets dataLoaded, yet no call may start.
        ActivityController<GetonlinevideoActivity> controller = Robolectric.buildActivity(GetonlinevideoActivity.class).create();
        controller.get().findViewById(R.id.imageView3).performClick();
        controller.pause().stop().destroy();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        waitFor(() -> GetonlinevideoActivity.dataLoaded); // the answer comes after the user left
        assertTrue(GetonlinevideoActivity.dataLoaded);
        idleFor(7000);
        assertNull(nextStarted());
    }

    @Test
    public void shortListPlaysOneOfItsOwnAndEmptyListStartsNothing() throws Exception {
        // Two handmade lists are served from a temp folder by a second PromoServer, which is
        // stopped in finally even when an assertion fails.
        File dir = Files.createTempDirectory("videos").toFile();
        Files.write(new File(dir, "one.json").toPath(), "{\"data\":[\"http://127.0.0.1/only.mp4\"]}".getBytes());
        Files.write(new File(dir, "none.json").toPath(), "{\"data\":[]}".getBytes());
        PromoServer shortLists = new PromoServer(dir, 0);
        try {
            S_Globals.getvideourl = shortLists.baseUrl() + "one.json";
            GetonlinevideoActivity screen = open(null);
            waitFor(() -> GetonlinevideoActivity.dataLoaded);
            // With one entry every pick must be index 0; 100 draws give a wrong range many chances
            // to show.
            for (int i = 0; i < 100; i++) {
                screen.pickRandomIndex();
                assertEquals(0, screen.randomIndex);
            }
            // 6000 ms covers the 5 s countdown plus the 1 s wait before the call starts.
            idleFor(6000);
            assertEquals("http://127.0.0.1/only.mp4", nextStarted().getStringExtra("Random"));

            S_Globals.getvideourl = shortLists.baseUrl() + "none.json";
            // An empty data array is expected to behave like a failed download: dataLoaded false,
            // timer at 00:00 and no call.
            GetonlinevideoActivity empty = open(null);
            waitFor(() -> false); // gives the answer time to arrive
            assertFalse(GetonlinevideoActivity.dataLoaded);
            idleFor(7000);
            assertEquals("00:00", timer(empty));
            assertNull(nextStarted());
        } finally {
            shortLists.stop();
        }
    }

    @Test
    public void denialToastsOnlyWhenBothPermissionsAreStillDenied() throws Exception {
        GetonlinevideoActivity screen = start(GetonlinevideoActivity.class);
        waitFor(() -> GetonlinevideoActivity.dataLoaded);
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // The toast follows the permission state read back from the context, not the denied array
        // passed in. With CAMERA granted no toast shows; once CAMERA is denied again, the settings
        // toast appears.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(4, asked, denied);
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(4, asked, denied);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
    }
}
