/*
 * Displays a camera's live preview on its own surface, starting it when the surface is created or
 * when setCamera hands over a camera after that. The surfaceCreated flag is set and cleared by the
 * holder callbacks, and it decides whether setCamera can start the preview at once.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the preview of a camera. The preview starts once the surface exists; setCamera swaps in a
 * newly opened camera.
 */
public class Cls_sarface extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    private boolean surfaceCreated;

    public Cls_sarface(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
        // Before the surface exists there is no display to attach the preview to; surfaceCreated
        // starts it later instead.
        if (surfaceCreated) {
            startPreview();
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceCreated = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceCreated = false;
    }
}
