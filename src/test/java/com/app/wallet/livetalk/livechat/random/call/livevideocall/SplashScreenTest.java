/*
 * Checks the launch screen. The application object must be MyApplication, a back press is ignored,
 * and S_FirstSplashActivity starts as the screen finishes 4000 ms after creation. Traced here:
 * nothing at 3999 ms, the hand-off 1 ms later.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.MyApplication;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.activities.S_FirstSplashActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.activities.S_SplashScreen;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashScreenTest extends AppTestSupport {
    @Test
    public void launcherOpensFirstScreenAfterFourSecondsAndIgnoresBack() {
        assertTrue(app instanceof MyApplication);
        S_SplashScreen splash = Robolectric.buildActivity(S_SplashScreen.class).create().get();

        // Pressed before any time passes; the screen must neither finish nor start anything early
        // because of it.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3999));
        assertFalse(splash.isFinishing());
        assertNull(nextStarted());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(splash.isFinishing());
        assertEquals(S_FirstSplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
