/*
 * Plays the video whose URL arrives in the "Random" extra, with a live camera preview in a
 * container sized to part of the screen. Buttons flip between front and back cameras, hide or show
 * the preview, toggle a mute icon, silence or restore the player volume, and disconnect. The
 * camera is opened in onCreate, released in onPause and reopened in onResume, with frontCamera
 * remembering the side. simpleExoPlayer and instance are static so MUtils.set can stop the player
 * and close this screen; onDestroy clears them.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.R;
import com.google.android.exoplayer2.ui.PlayerView;

import d2.f0_2;
import d2.g0_2;
import d2.h_2;
import d2.j_2;
import d2.w_2;
import d2.y_2;

import f3.c_2;
import f3.g_2;

import g3.d_2;
import g3.k_2;
import g3.m_2;
import g3.t_2;

import h3.x_2;

import u2.n_2;

public class PlayVideoActivity extends Activity{

    /**
     * Holds the value simpleExoPlayer.A() returned when the speaker was silenced; the next speaker
     * tap passes it back to E.
     */
    public float savedVolume;
    private c_2 trackSelector;
    private boolean playWhenReady;
    /**
     * Static so MUtils.set can reach it; onDestroy sets it to null only for the screen that owns
     * it.
     */
    public static f0_2 simpleExoPlayer;
    String videoUrl;
    private d_2 bandwidthMeter;
    ImageView unmuteButton;
    ImageView disconnectButton;
    ImageView speakerButton;
    Boolean muted = false;
    Boolean speakerMuted = false;
    ImageView unvisible;
    ImageView visible;
    private Camera camera;
    private LinearLayout previewContainer;
    private Context context;
    /**
     * True while the front camera is open. The finder methods set it when they find a camera, and
     * openCamera and onResume read it to pick the side.
     */
    private boolean frontCamera = true;
    public static Activity instance  ;
    private m_2 mediaDataSourceFactory;
    private PlayerView playerView;
    private Cls_sarface cameraPreview;
    ImageView swipeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_videoplayer);
        context = this;
        // Set by GetonlinevideoActivity from a randomly chosen entry of its fetched list.
        videoUrl = getIntent().getStringExtra("Random");
        bandwidthMeter = new k_2();
        // bandwidthMeter and this factory must exist before initPlayer, which uses both along with
        // videoUrl.
        mediaDataSourceFactory = new m_2(this,
                x_2.v(this, "mediaPlayerSample"), (t_2) bandwidthMeter);
        playWhenReady = true;
        initPlayer();

        // Opens the front camera first; findFrontCameraId also sets frontCamera to true when it
        // finds one.
        camera = Camera.open(findFrontCameraId());
        // Rotates the preview 90 degrees for portrait display.
        camera.setDisplayOrientation(90);
        previewContainer = findViewById(R.id.cPreview);
        // Sizes the container before the preview view is added to it.
        adjustPreviewSize();
        cameraPreview = new Cls_sarface(context, camera);
        previewContainer.addView(cameraPreview);
        // Add a listener to the Swipe button
        swipeButton = findViewById(R.id.swipe);
        swipeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flipping needs at least two cameras; the current one is released before
                        // the other side is opened.
                        int cameraCount = Camera.getNumberOfCameras();
                        if (cameraCount > 1) {
                            releaseCamera();
                            openCamera();
                        }
                    }
                });
        camera.startPreview();
        unmuteButton = findViewById(R.id.unmute);
        disconnectButton =findViewById(R.id.disconect);
        speakerButton =findViewById(R.id.speaker);
        visible =findViewById(R.id.visible);
        unvisible =findViewById(R.id.unvisible);

        visible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the preview view is removed and later added back; the camera itself stays
                // open.
                previewContainer.removeView(cameraPreview);
                unvisible.setVisibility(View.VISIBLE);
                visible.setVisibility(View.GONE);
            }
        });

        unvisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewContainer.addView(cameraPreview);
                visible.setVisibility(View.VISIBLE);
                unvisible.setVisibility(View.GONE);
            }
        });

        unmuteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    // Only muted and the button icon change.
                    if(muted)
                    {
                        muted = false;
                        unmuteButton.setImageResource(R.drawable.unmute);
                    }
                    else
                    {
                        muted = true;
                        unmuteButton.setImageResource(R.drawable.mute);
                    }
            }
        });
        disconnectButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Does nothing when the player is already gone. Otherwise it stops it, calls a()
                // and closes the screen, after which onDestroy clears the statics.
                if (simpleExoPlayer != null) {
                    simpleExoPlayer.stop();
                    simpleExoPlayer.a();
                    finish();
                }
            }
        });
        speakerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(speakerMuted)
                {
                    speakerMuted = false;
                    simpleExoPlayer.E(savedVolume);
                    speakerButton.setImageResource(R.drawable.speaker);
                }
                else
                {
                    // Example: if A() returns 0.8, that value is kept and E(0) is applied; the
                    // next tap calls E(0.8).
                    savedVolume = simpleExoPlayer.A();
                    speakerMuted = true;
                    simpleExoPlayer.E(0);
                    speakerButton.setImageResource(R.drawable.silent);
                }
            }
        });


    }
    @Override
    public void onBackPressed() {
        // Back is ignored on the call screen
    }

    /**
     * Width is 30% of the screen width, and height is width/2*3 with integer division. A 1080 px
     * screen gives width 324 and height 486; an odd width like 325 gives 162*3 = 486, not 487.
     */
    private void adjustPreviewSize() {
        ViewGroup.LayoutParams layoutParams = previewContainer.getLayoutParams();
        DisplayMetrics d = getResources().getDisplayMetrics();
        layoutParams.width = (int) (0.3 * d.widthPixels);
        layoutParams.height = layoutParams.width / 2 * 3;
        previewContainer.setLayoutParams(layoutParams);
    }

    /**
     * Returns the first front-facing camera's id, or -1 when there is none. Setting frontCamera as
     * a side effect is what lets openCamera alternate sides.
     */
    private int findFrontCameraId() {
        int cameraId = -1;
        // Search for the front facing camera
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontCamera = true;
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

    /**
     * Mirrors findFrontCameraId for the back camera and sets frontCamera to false when one is
     * found.
     */
    private int findBackCameraId() {
        int cameraId = -1;
        // Search for the back facing camera
        // get the number of cameras
        int numberOfCameras = Camera.getNumberOfCameras();
        // for every camera check
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                frontCamera = false;
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

    /**
     * Needs bandwidthMeter, mediaDataSourceFactory and videoUrl set first. It attaches
     * simpleExoPlayer to the PlayerView and registers a listener whose callbacks are all empty.
     * Then it hands the player the source built from videoUrl.
     */
    private void initPlayer() {

        playerView = findViewById(R.id.video_view);
        playerView.requestFocus();
        trackSelector = new c_2(bandwidthMeter);
        simpleExoPlayer = j_2.a(this, trackSelector);
        playerView.setPlayer(simpleExoPlayer);
        simpleExoPlayer.J(playWhenReady);
        simpleExoPlayer.T(new y_2.b_2() {
            @Override
            public void onTimelineChanged(g0_2 timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(n_2 trackGroups, g_2 trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(h_2 error) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(w_2 playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
        u2.d_2 mediaSource = new u2.d_2(Uri.parse(videoUrl),
                mediaDataSourceFactory, new h2.c_2(), null, null);
        simpleExoPlayer.c(mediaSource);
    }

    /**
     * Does nothing when no camera is held. Setting camera to null is what tells onResume to open
     * one again.
     */
    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    /**
     * Opens the side opposite to frontCamera, and the finder it calls updates frontCamera to
     * match.
     */
    public void openCamera() {
        int bestCameraId;
        if (frontCamera) {
            // Open the back camera
            bestCameraId = findBackCameraId();
            if (bestCameraId >= 0) {
                camera = Camera.open(bestCameraId);
                camera.setDisplayOrientation(90);
                cameraPreview.setCamera(camera);
            }
        } else {
            // Open the front camera
            bestCameraId = findFrontCameraId();
            if (bestCameraId >= 0) {
                camera = Camera.open(bestCameraId);
                camera.setDisplayOrientation(90);
                cameraPreview.setCamera(camera);
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stop camera access
        releaseCamera();
    }
    /**
     * Reopens the side that was active before the pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Open camera if not available
        if (camera == null) {
            camera = Camera.open(frontCamera ? findFrontCameraId() : findBackCameraId());
            camera.setDisplayOrientation(90);
            cameraPreview.setCamera(camera);
        }
    }

    /**
     * Leaving without disconnect releases the player too, and drops the static references so
     * they do not keep this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer PlayVideoActivity replaces instance in its onCreate. Only the screen that still
        // owns the statics stops and clears them, so destroying an older screen leaves the newer
        // player alone.
        if (instance == this) {
            simpleExoPlayer.stop();
            simpleExoPlayer.a();
            simpleExoPlayer = null;
            instance = null;
        }
    }
}
