/*
 * Tests the first splash screen against the local promo server. Through its static helpers it also
 * lets the other tests find views by id, read the app names shown in a grid and check tile icons.
 * The cases cover the online grid and its cache, the offline fallback, the refresh button, posting
 * the push token once, the storage permission request and the get-started button.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.GCM.S_SendAppToken;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Global.S_Globals;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.activities.S_FirstSplashActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.activities.S_SecondSplashActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class FirstSplashActivityTest extends AppTestSupport {
    /**
     * The account link expected from the server's data; the exit screen test uses it too.
     */
    static final String AC_LINK = "https://play.google.com/store/apps/developer?id=Sample+Developer";

    /** Resumed but not made visible: once laid out, the tiles' endless name marquee makes idle() run frames forever. */
    static <T extends Activity> ActivityController<T> resumed(Class<T> type) {
        // Unlike AppTestSupport.start, visible() is never called here.
        return Robolectric.buildActivity(type).create().start().resume();
    }

    /**
     * Depth-first walk that adds v, and then every descendant with the given id, to out (each
     * parent before its children) and returns out.
     */
    static List<View> views(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        // The instanceof check in the loop condition stops the walk at leaf views.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            views(((ViewGroup) v).getChildAt(i), id, out);
        }
        return out;
    }

    static List<String> names(View root) {
        // Names come in view-tree order, which is the order the lists are compared in against
        // apps(from, to).
        return views(root, R.id.txtName, new ArrayList<>()).stream()
                .map(t -> ((TextView) t).getText().toString()).collect(Collectors.toList());
    }

    /**
     * Both ends are included: apps(7, 10) gives four names, Sample App 7 through Sample App 10.
     */
    static List<String> apps(int from, int to) {
        return IntStream.rangeClosed(from, to).mapToObj(i -> "Sample App " + i).collect(Collectors.toList());
    }

    /** Shows the icon the promo server serves at icon_link. */
    static boolean showsIcon(View v) {
        Drawable d = ((ImageView) v).getDrawable();
        try (InputStream icon = new FileInputStream("stubs/promo-data/icon.png")) {
            // Compares pixels with sameAs, so a placeholder or an image not yet loaded fails the
            // check; a missing icon file becomes an unchecked exception.
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().sameAs(BitmapFactory.decodeStream(icon));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static boolean showsPlaceholder(View v) {
        // Robolectric records the resource a drawable was created from, so this checks for the
        // launcher mipmap.
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == R.mipmap.ic_launcher;
    }

    static boolean allIcons(View root) {
        List<View> icons = views(root, R.id.imgLogo, new ArrayList<>());
        // An empty grid counts as false, so waiting on this cannot succeed before any tile exists.
        return !icons.isEmpty() && icons.stream().allMatch(FirstSplashActivityTest::showsIcon);
    }

    /**
     * Online, six tiles appear with downloaded icons; rv holds two children, the first with four,
     * and both JSON replies and both links are stored. Offline, a fresh screen shows the same
     * names from preferences, with placeholders first and the icons afterwards.
     */
    @Test
    public void onlineGridCachesListsAndLinksThenOfflineShowsCachedGrid() throws Exception {
        ActivityController<S_FirstSplashActivity> online = resumed(S_FirstSplashActivity.class);
        View rv = online.get().findViewById(R.id.rvApplist);
        sendConnectivityChange();
        // Also waits for the exit list, which this screen loads as well.
        waitFor(() -> allIcons(rv) && S_Globals.exitAppList.size() == 4);

        assertEquals(apps(1, 6), names(rv));
        assertTrue(allIcons(rv));
        assertEquals(2, ((ViewGroup) rv).getChildCount());
        assertEquals(4, ((ViewGroup) ((ViewGroup) rv).getChildAt(0)).getChildCount());
        assertEquals(View.GONE, online.get().findViewById(R.id.no_internet).getVisibility());
        assertEquals(server.baseUrl() + "privacy.html", S_Globals.privacyPolicy);
        assertEquals(AC_LINK, S_Globals.accountLink);
        assertTrue(S_Globals.getPrefString(app, S_Globals.SPLASH_JSON).contains("Sample App 6"));
        assertTrue(S_Globals.getPrefString(app, S_Globals.EXIT_JSON).contains("Sample App 10"));
        ((View) views(rv, R.id.cv_main, new ArrayList<>()).get(1).getParent()).performClick();
        // The click just above, on the parent of the second tile's card, must open that app's
        // store link.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.sample2", nextStarted().getDataString());

        online.pause();
        goOffline();
        View cached = resumed(S_FirstSplashActivity.class).get().findViewById(R.id.rvApplist);
        S_Globals.splashAppList = new ArrayList<>();
        // Cleared so the checks below show that the links are restored from the cache.
        S_Globals.accountLink = S_Globals.privacyPolicy = null;
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // At most ten single tasks; idle() would also run the icon callbacks and replace the
        // placeholder.
        for (int i = 0; i < 10 && names(cached).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // up to the broadcast, before any icon download answers
        }
        assertEquals(apps(1, 6), names(cached));
        assertTrue(showsPlaceholder(views(cached, R.id.imgLogo, new ArrayList<>()).get(0)));
        assertEquals(AC_LINK, S_Globals.accountLink);
        assertEquals(server.baseUrl() + "privacy.html", S_Globals.privacyPolicy);
        waitFor(() -> allIcons(cached));
        assertTrue(allIcons(cached));
    }

    /**
     * Offline, refresh only shows a toast. With the saved network back, refresh loads the grid. A
     * failing splash address then hides the grid, shows the no-internet view and empties the list.
     */
    @Test
    public void refreshToastsOfflineReloadsOnlineAndFailedFetchShowsNoInternet() throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Keeps the default connected network so it can be restored after goOffline.
        NetworkInfo network = cm.getActiveNetworkInfo();
        goOffline();
        S_FirstSplashActivity a = resumed(S_FirstSplashActivity.class).get();
        View rv = a.findViewById(R.id.rvApplist);
        View noInternet = a.findViewById(R.id.no_internet);
        View refresh = a.findViewById(R.id.iv_refresh);
        sendConnectivityChange();
        assertEquals(View.VISIBLE, noInternet.getVisibility());
        assertEquals(0, ((ViewGroup) rv).getChildCount());
        refresh.performClick();
        assertEquals("No Internet Connection Found", ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(network);
        refresh.performClick();
        waitFor(() -> names(rv).size() == 6 && S_Globals.exitAppList.size() == 4);
        assertEquals(apps(1, 6), names(rv));
        assertEquals(View.GONE, noInternet.getVisibility());

        String half = S_Globals.splash_half;
        // Points the splash request at another file so the fetch fails; the finally block restores
        // this static, which outlives the test.
        S_Globals.splash_half = "missing.json?app_id=";
        try {
            refresh.performClick();
            waitFor(() -> rv.getVisibility() == View.GONE);
        } finally {
            S_Globals.splash_half = half;
        }
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals(View.VISIBLE, noInternet.getVisibility());
        assertTrue(S_Globals.splashAppList.isEmpty());
    }

    /**
     * The first screen writes gm as 1 to the package's own preferences and sets TOKEN once the
     * token is posted. With gm already 1, a second screen posts nothing, even after TOKEN is
     * cleared, so TOKEN stays false.
     */
    @Test
    public void appTokenIsPostedOncePerInstall() throws Exception {
        resumed(S_FirstSplashActivity.class).get();
        sendConnectivityChange();
        assertEquals("1", app.getSharedPreferences(app.getPackageName(), 0).getString("gm", ""));
        waitFor(this::tokenSent);
        assertTrue(tokenSent());

        S_Globals.setPrefBoolean(app, S_Globals.TOKEN, false);
        resumed(S_FirstSplashActivity.class).get();
        sendConnectivityChange();
        // Here the wait runs its full 5 s, because the condition is expected to stay false.
        waitFor(this::tokenSent);
        assertFalse(tokenSent());
    }

    @Test
    public void sendAppTokenPostsTheTokenItIsGiven() throws Exception {
        // execute hands the token to the background task; the server keeps the last device token
        // it received.
        new S_SendAppToken(app).execute("push-token-1");
        waitFor(this::tokenSent);
        assertEquals("push-token-1", server.lastDeviceToken);
    }

    private boolean tokenSent() {
        // S_Globals keeps its preferences in the file "s_globals"
        SharedPreferences prefs = app.getSharedPreferences("s_globals", 0);
        return prefs.getBoolean(S_Globals.TOKEN, false);
    }

    /**
     * The screen asks for read and write storage. A result with every permission granted keeps it
     * open; any denial shows a toast and finishes it, and a cancelled request also finishes it.
     */
    @Test
    public void storagePermissionsAskedAndDenialClosesScreen() {
        S_FirstSplashActivity a = resumed(S_FirstSplashActivity.class).get();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(asked.requestedPermissions));

        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0});
        assertFalse(a.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, -1});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without Storage"));
        assertTrue(a.isFinishing());

        // A cancelled request comes back with empty arrays; neither permission was granted
        S_FirstSplashActivity cancelled = resumed(S_FirstSplashActivity.class).get();
        cancelled.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void getStartedOpensSecondScreenAndCloses() {
        S_FirstSplashActivity a = resumed(S_FirstSplashActivity.class).get();
        a.findViewById(R.id.ll_getstart).performClick();
        assertEquals(S_SecondSplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
