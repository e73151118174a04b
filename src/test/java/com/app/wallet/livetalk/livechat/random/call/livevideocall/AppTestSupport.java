/*
 * Base for the Robolectric tests. Before each test it points the S_Globals addresses at a local
 * PromoServer and empties the static lists and links, so state left by one test does not carry
 * into the next. Its helpers then drive the network state and the main looper: going offline,
 * sending the connectivity broadcast, waiting on background work, starting activities and reading
 * the next started intent.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Global.S_Globals;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import promo.PromoServer;

/** Shared set-up: the stand-in promo server, fresh S_Globals state, and small waiting helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    /**
     * Static, so the one server created for the first test serves every later test in the run.
     */
    protected static PromoServer server;
    protected Application app;

    @Before
    public void startServerAndResetGlobals() throws IOException {
        if (server == null) {
            server = new PromoServer(new File("stubs/promo-data"), 0);
        }
        S_Globals.str_url = server.baseUrl();
        S_Globals.getvideourl = server.baseUrl() + "videos.json";
        S_Globals.splashAppList = new ArrayList<>();
        S_Globals.exitAppList = new ArrayList<>();
        S_Globals.accountLink = null;
        S_Globals.privacyPolicy = null;
        app = RuntimeEnvironment.getApplication();
    }

    protected void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the active network with a disconnected Wi-Fi entry, so CheckNet returns false
        // from here on.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
    }

    /** Android hands the sticky connectivity broadcast to a receiver as it registers; here it is sent. */
    protected void sendConnectivityChange() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background threads (HTTP, AsyncTask) answer, running main-looper posts, until done or 5 s. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, 5 s in all. It returns quietly on timeout, so callers
        // assert the condition again afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        // setup() runs create, start and resume, and also makes the activity visible.
        return Robolectric.buildActivity(type).setup().get();
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }
}
