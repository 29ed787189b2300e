/*
 * Sets the ghost image from the bg extra, then ties the camera's lifetime to the preview surface.
 * The holder callback opens the camera and starts the preview once the surface exists, and stops
 * and releases it when the surface is destroyed. The camera field is the state these callbacks
 * share, and null means nothing is open.
 */
package com.lorvevik.camera.detector.free;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Camera screen. It shows the back camera's preview under a red infrared tint, with the ghost
 * picture that the "bg" extra (0 to 9) picks.
 */
public class InfraredCameraActivity extends AppCompatActivity {
    /**
     * Indexed by the bg extra: position i holds ghost i, so bg 7 picks ghost7. With ten entries,
     * only 0 to 9 are valid indices.
     */
    static final int[] GHOSTS = {R.drawable.ghost0, R.drawable.ghost1, R.drawable.ghost2, R.drawable.ghost3,
            R.drawable.ghost4, R.drawable.ghost5, R.drawable.ghost6, R.drawable.ghost7, R.drawable.ghost8,
            R.drawable.ghost9};

    /**
     * Non-null only between a surfaceCreated that opened it and the next surfaceDestroyed.
     * ScreensTest reads it to check that the preview is running.
     */
    Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infrared_camera);

        ImageView ivGhost = findViewById(R.id.ivGhost);
        // A missing extra falls back to 0, giving ghost0.
        ivGhost.setImageResource(GHOSTS[getIntent().getIntExtra("bg", 0)]);

        SurfaceView svCamera = findViewById(R.id.svCamera);
        svCamera.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // setPreviewDisplay needs the holder's surface, which exists only from this
                    // callback on. If open succeeds but a later step throws, camera stays set, and
                    // surfaceDestroyed still releases it.
                    camera = Camera.open();
                    camera.setPreviewDisplay(holder);
                    camera.startPreview();
                } catch (Exception e) {
                    // Without the camera (permission refused) the screen stays, with the ghost only.
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Null when open failed or nothing was opened. Resetting it to null after release
                // means a repeated destroy callback does nothing.
                if (camera != null) {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
            }
        });
    }
}
