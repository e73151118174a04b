/*
 * Checks MUtils.set. In each case it schedules one exact RTC_WAKEUP alarm for the given time and
 * operation. While a random call is flagged, it also stops and releases the player and finishes
 * the playing and waiting screens. Each case starts GetonlinevideoActivity and waits for its data,
 * with the player statics cleared first.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.AddRandomDummy;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.GetonlinevideoActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.MUtils;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.PlayVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

public class MUtilsTest extends AppTestSupport {
    private AlarmManager alarms;
    private PendingIntent operation;
    private GetonlinevideoActivity waiting;

    @Before
    public void resetCallScreens() throws InterruptedException {
        // These fields are static, so they are cleared here to keep one case's player or screen
        // out of the next.
        PlayVideoActivity.simpleExoPlayer = null;
        PlayVideoActivity.instance = null;
        alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Android requires a mutability flag on a PendingIntent from API 31 on.
        operation = PendingIntent.getBroadcast(app, 0, new Intent("alarm"), PendingIntent.FLAG_IMMUTABLE);
        waiting = start(GetonlinevideoActivity.class);
        waitFor(() -> GetonlinevideoActivity.dataLoaded);
    }

    private void setAndAssertExactAlarm() {
        // One minute ahead, so the alarm lies in the future.
        long at = System.currentTimeMillis() + 60_000;
        MUtils.set(alarms, at, operation);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(at, alarm.getTriggerAtMs());
        // A window length of 0 marks an exact alarm rather than a windowed one.
        assertEquals(0, alarm.getWindowLengthMs());
        assertSame(operation, alarm.operation);
    }

    @Test
    public void outsideRandomCallOnlySchedulesTheAlarm() {
        // The flag is static and AddRandomDummy sets it, so each case sets it explicitly.
        AddRandomDummy.rendomcallonly = false;
        setAndAssertExactAlarm();
        assertFalse(waiting.isFinishing());
    }

    @Test
    public void inRandomCallEndsTheCallScreensFirst() {
        AddRandomDummy.rendomcallonly = true;
        // The Random extra supplies the video address that PlayVideoActivity plays.
        Intent intent = new Intent(app, PlayVideoActivity.class).putExtra("Random", "http://127.0.0.1/v.mp4");
        PlayVideoActivity call = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        setAndAssertExactAlarm();
        assertTrue(PlayVideoActivity.simpleExoPlayer.isStopped());
        assertTrue(PlayVideoActivity.simpleExoPlayer.isReleased());
        assertTrue(call.isFinishing());
        assertTrue(waiting.isFinishing());
        // Ending the waiting screen also clears its dataLoaded flag.
        assertFalse(GetonlinevideoActivity.dataLoaded);
    }

    @Test
    public void inRandomCallWithoutPlayerEndsTheWaitingScreen() {
        AddRandomDummy.rendomcallonly = true;
        setAndAssertExactAlarm();
        assertTrue(waiting.isFinishing());
    }
}
