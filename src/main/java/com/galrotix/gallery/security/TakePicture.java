/*
 * Background task that finds the first front-facing camera and opens it with an off-screen preview
 * texture, then asks for one still. The JPEG bytes go to the callback given to the constructor,
 * and the camera is released once that callback returns. The activity argument is not kept.
 */
package com.galrotix.gallery.security;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.AsyncTask;

import java.io.IOException;

/**
 * Takes one picture with the front camera and hands the JPEG to the given callback. Does nothing
 * when there is no front camera or it can't be opened.
 */
public class TakePicture extends AsyncTask<String, Void, Void> {
    private final Camera.PictureCallback jpegCallback;

    public TakePicture(Camera.PictureCallback jpegCallback, Activity activity) {
        this.jpegCallback = jpegCallback;
    }

    @Override
    protected Void doInBackground(String... params) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The break below stops the search at the first front camera, whether or not its capture
        // started.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                Camera camera = null;
                try {
                    camera = Camera.open(id);
                    // A running preview is needed before takePicture; the SurfaceTexture gives it
                    // a target without any view on screen.
                    camera.setPreviewTexture(new SurfaceTexture(0));
                    camera.startPreview();
                    camera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            jpegCallback.onPictureTaken(data, camera);
                            // The camera is released only after the caller's callback returns, so
                            // the callback may use it while it runs but not later.
                            camera.release();
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    // If the failure came after open, releasing the camera frees it for other
                    // apps.
                    if (camera != null)
                        camera.release();
                }
                break;
            }
        }
        return null;
    }
}
