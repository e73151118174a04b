/*
 * Holds a single static scheduling helper and cannot be instantiated. Before scheduling the alarm
 * it can shut down a running call. It stops and closes PlayVideoActivity through its static player
 * and instance fields, then clears the static flags of GetonlinevideoActivity and finishes that
 * screen too.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.os.Build;

public class MUtils {
    private MUtils() {
    }

    /**
     * Schedules operation with the most exact AlarmManager call the SDK level offers:
     * setExactAndAllowWhileIdle on 23+, setExact on 19+, set below that. The type is RTC_WAKEUP, so
     * triggerAtMillis is wall-clock time. In every branch, when rendomcallonly is set, the call
     * screens are closed and the shared flags cleared first.
     */
    public static void set(AlarmManager manager, long triggerAtMillis, PendingIntent operation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (AddRandomDummy.rendomcallonly)
            {
                // PlayVideoActivity.onDestroy sets the player field to null, so this check skips a
                // player screen that has already gone. That screen's instance is finished only
                // when the player exists.
                if (PlayVideoActivity.simpleExoPlayer != null) {
                    PlayVideoActivity.simpleExoPlayer.stop();
                    PlayVideoActivity.simpleExoPlayer.a();
                    PlayVideoActivity.instance.finish();
                }
                GetonlinevideoActivity.callStarted = false;
                GetonlinevideoActivity.timerFinished = false;
                GetonlinevideoActivity.dataLoaded = false;
                // GetonlinevideoActivity.instance is set in its onCreate and holds the last screen
                // created.
                GetonlinevideoActivity.instance.finish();
            }
            // setExactAndAllowWhileIdle lets the alarm fire on time even while the device is idle
            // in Doze.
            manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (AddRandomDummy.rendomcallonly)
            {
                if (PlayVideoActivity.simpleExoPlayer != null) {
                    PlayVideoActivity.simpleExoPlayer.stop();
                    PlayVideoActivity.simpleExoPlayer.a();
                    PlayVideoActivity.instance.finish();
                }
                GetonlinevideoActivity.callStarted = false;
                GetonlinevideoActivity.timerFinished = false;
                GetonlinevideoActivity.dataLoaded = false;
                GetonlinevideoActivity.instance.finish();
            }
            // From API 19 a plain set may be deferred and batched, so setExact keeps the requested
            // time.
            manager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
        } else {
            if (AddRandomDummy.rendomcallonly)
            {
                if (PlayVideoActivity.simpleExoPlayer != null) {
                    PlayVideoActivity.simpleExoPlayer.stop();
                    PlayVideoActivity.simpleExoPlayer.a();
                    PlayVideoActivity.instance.finish();
                }
                GetonlinevideoActivity.callStarted = false;
                GetonlinevideoActivity.timerFinished = false;
                GetonlinevideoActivity.dataLoaded = false;
                GetonlinevideoActivity.instance.finish();

            }
            manager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
        }
    }
}
