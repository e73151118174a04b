/*
 * Runs with its own PromoServer instead of AppTestSupport, so no S_Globals lists are reset first.
 * It only prints what it reaches and writes the picture, asserting nothing.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Global.S_Globals;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import promo.PromoServer;

/**
 * The start: runs the manifest's launcher activity under Robolectric with the stand-in promo server
 * from stubs/ running, lets the 4 s splash pass, follows to the screen it opens, prints that screen
 * and saves a picture of it as target/start-screen.png. Run: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        PromoServer server = new PromoServer(new File("stubs/promo-data"), 0);
        // Set before any activity starts, so the splash and the screens after it use this server.
        S_Globals.str_url = server.baseUrl();
        S_Globals.getvideourl = server.baseUrl() + "videos.json";
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());

        // Asks the package manager for the launcher intent, so the test follows whichever activity
        // the manifest marks as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        System.out.println("Launched: " + splash.getClass().getSimpleName());
        splash.onBackPressed();
        System.out.println("Back on the splash, finishing: " + splash.isFinishing());
        // Advances the main looper's clock by four seconds, so the splash's delayed work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        System.out.println("After 4 s the splash is finishing: " + splash.isFinishing());

        Activity screen = start(shadowOf(app).getNextStartedActivity());
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Fifty rounds of 100 ms, 5 s in all, for the background fetches to answer, with
        // main-looper posts run between rounds.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Reached: " + screen.getClass().getSimpleName()
                + " with " + S_Globals.splashAppList.size() + " promoted apps");

        View decor = screen.getWindow().getDecorView();
        // Renders the whole window by drawing the decor view onto an ARGB_8888 bitmap of the same
        // width and height.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start-screen.png");
        // Stops the server this test started, since no shared base class owns it.
        server.stop();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Loads the activity class named in the intent's component and passes the intent on, so
        // its extras reach the activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
