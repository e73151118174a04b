/*
 * Drives PlayVideoActivity under Robolectric. Every test builds it through call(), with the
 * "Random" extra set to a fixed URL. The tests then check the static simpleExoPlayer, the Camera
 * recorded by ShadowCamera, and the preview, mute, speaker, swipe and disconnect views. Camera
 * availability comes from ShadowCamera.addCameraInfo, usually before the activity is built. The
 * private camera field is read by reflection to see whether a click or lifecycle step replaced or
 * released the Camera object.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.PlayVideoActivity;

import d2.f0_2;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

public class PlayVideoActivityTest extends AppTestSupport {
    private static final String URL = "http://127.0.0.1/video/sample_7.mp4";

    /**
     * setup() runs create, start, postCreate, resume and visible, so the activity is already
     * resumed; the pause and resume test continues from that state.
     */
    private ActivityController<PlayVideoActivity> call() {
        Intent intent = new Intent(app, PlayVideoActivity.class).putExtra("Random", URL);
        return Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
    }

    /**
     * Throws NoSuchFieldException if the activity stops declaring a field named camera, so
     * renaming it breaks these tests.
     */
    private static Camera camera(PlayVideoActivity call) throws Exception {
        Field f = PlayVideoActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        return (Camera) f.get(call);
    }

    /**
     * Registered ids and facings are what Camera.getNumberOfCameras and getCameraInfo report under
     * Robolectric.
     */
    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    @Test
    public void playsTheUrlWithFrontPreviewAtThirtyPercentAndEndsOnDisconnect() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT); // a device whose only camera is the front one
        PlayVideoActivity call = call().get();
        assertEquals(URL, PlayVideoActivity.simpleExoPlayer.getMediaUri().toString());
        assertTrue(PlayVideoActivity.simpleExoPlayer.getPlayWhenReady());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        LinearLayout preview = call.findViewById(R.id.cPreview);
        // Preview width is expected to be 30% of the screen width, truncated: with a 1080-pixel
        // screen, (int)(0.3 * 1080) is 324.
        assertEquals((int) (0.3 * call.getResources().getDisplayMetrics().widthPixels), preview.getLayoutParams().width);
        assertEquals(1, preview.getChildCount());

        // The disconnect click is expected to stop and release the player and to finish the
        // activity.
        call.findViewById(R.id.disconect).performClick();
        assertTrue(PlayVideoActivity.simpleExoPlayer.isStopped());
        assertTrue(PlayVideoActivity.simpleExoPlayer.isReleased());
        assertTrue(call.isFinishing());
    }

    @Test
    public void swipeSwitchesCameraOnlyWhenThereAreTwo() throws Exception {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        PlayVideoActivity call = call().get();
        // With one camera the swipe keeps the same Camera unreleased. A back camera added after
        // launch makes two, so the next swipe releases the front one and opens id 1, and a further
        // swipe returns to id 0.
        Camera front = camera(call);
        call.findViewById(R.id.swipe).performClick();
        assertSame(front, camera(call));
        assertFalse(shadowOf(front).isReleased());

        addCamera(1, Camera.CameraInfo.CAMERA_FACING_BACK);
        call.findViewById(R.id.swipe).performClick();
        assertTrue(shadowOf(front).isReleased());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        call.findViewById(R.id.swipe).performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void previewHidesAndShows() {
        PlayVideoActivity call = call().get();
        LinearLayout preview = call.findViewById(R.id.cPreview);
        View visible = call.findViewById(R.id.visible);
        View unvisible = call.findViewById(R.id.unvisible);
        // Hiding removes the single preview child and swaps which of the two toggle views is
        // shown; showing restores both.
        visible.performClick();
        assertEquals(0, preview.getChildCount());
        assertEquals(View.GONE, visible.getVisibility());
        assertEquals(View.VISIBLE, unvisible.getVisibility());
        unvisible.performClick();
        assertEquals(1, preview.getChildCount());
        assertEquals(View.VISIBLE, visible.getVisibility());
        assertEquals(View.GONE, unvisible.getVisibility());
    }

    @Test
    public void muteTogglesTheIconAndSpeakerSilencesThenRestoresVolume() {
        PlayVideoActivity call = call().get();
        ImageView mic = call.findViewById(R.id.unmute);
        mic.performClick();
        // getCreatedFromResId tells which drawable resource the ImageView now displays.
        assertEquals(R.drawable.mute, shadowOf(mic.getDrawable()).getCreatedFromResId());
        mic.performClick();
        assertEquals(R.drawable.unmute, shadowOf(mic.getDrawable()).getCreatedFromResId());

        ImageView speaker = call.findViewById(R.id.speaker);
        // The test expects the value passed to E to come back from A after the second speaker
        // click, and 0 after the first.
        PlayVideoActivity.simpleExoPlayer.E(0.4f);
        speaker.performClick();
        assertEquals(0f, PlayVideoActivity.simpleExoPlayer.A(), 0f);
        assertEquals(R.drawable.silent, shadowOf(speaker.getDrawable()).getCreatedFromResId());
        speaker.performClick();
        assertEquals(0.4f, PlayVideoActivity.simpleExoPlayer.A(), 0f);
        assertEquals(R.drawable.speaker, shadowOf(speaker.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pauseReleasesTheCameraAndResumeReopensIt() throws Exception {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        ActivityController<PlayVideoActivity> controller = call();
        Camera first = camera(controller.get());
        // Pause is expected to release the Camera; resume must open a new Camera object on id 0
        // rather than reuse the released one.
        controller.pause();
        assertTrue(shadowOf(first).isReleased());
        controller.resume();
        Camera reopened = camera(controller.get());
        assertNotSame(first, reopened);
        assertFalse(shadowOf(reopened).isReleased());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void leavingWithoutDisconnectReleasesThePlayer() {
        ActivityController<PlayVideoActivity> controller = call();
        // Captured first, because the static field is expected to be null once the activity is
        // destroyed.
        f0_2 player = PlayVideoActivity.simpleExoPlayer;
        // Leaving through the lifecycle instead of the disconnect button must still stop and
        // release the player and clear both static fields.
        controller.pause().stop().destroy();
        assertTrue(player.isStopped());
        assertTrue(player.isReleased());
        assertNull(PlayVideoActivity.simpleExoPlayer);
        assertNull(PlayVideoActivity.instance);
    }
}
