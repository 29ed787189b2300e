/*
 * Robolectric tests for the three secondary screens: the ghost choice and preview start on the
 * camera screen, the help picture, and the exit dialog's buttons. ExitDialog subclasses
 * DialogActivity to record whether finishAffinity ran, because both buttons leave the activity
 * finishing and only that flag tells Yes from No.
 */
package com.lorvevik.camera.detector.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    static class ExitDialog extends DialogActivity {
        boolean closedTheApp;

        @Override
        public void finishAffinity() {
            closedTheApp = true;
            // Still calls the real finishAffinity, so the button behaves as in the app; the flag
            // only records the call.
            super.finishAffinity();
        }
    }

    @Test
    public void cameraScreenShowsTheGhostForBgAndPreviewsOnceTheSurfaceIsCreated() {
        // bg 7 should select GHOSTS[7], the ghost7 drawable.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), InfraredCameraActivity.class).putExtra("bg", 7);
        InfraredCameraActivity screen = Robolectric.buildActivity(InfraredCameraActivity.class, it).setup().get();
        ImageView ghost = screen.findViewById(R.id.ivGhost);
        assertEquals(R.drawable.ghost7, shadowOf(ghost.getDrawable()).getCreatedFromResId());

        SurfaceView preview = screen.findViewById(R.id.svCamera);
        SurfaceHolder holder = preview.getHolder();
        // Robolectric creates no real surface, so the test calls surfaceCreated on each registered
        // callback itself; this is what opens the camera and starts the preview.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // screen.camera is set here only because surfaceCreated ran without throwing.
        assertTrue(shadowOf(screen.camera).isPreviewing());
    }

    @Test
    public void helpScreenShowsTheHelpPicture() {
        HelpImageScreenActivity screen = Robolectric.buildActivity(HelpImageScreenActivity.class).setup().get();
        ImageView help = screen.findViewById(R.id.ivHelp);
        assertEquals(R.drawable.help, shadowOf(help.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void exitDialogYesClosesTheAppNoOnlyTheDialog() {
        ExitDialog yes = Robolectric.buildActivity(ExitDialog.class).setup().get();
        yes.findViewById(R.id.btnYes).performClick();
        assertTrue(yes.closedTheApp);

        ExitDialog no = Robolectric.buildActivity(ExitDialog.class).setup().get();
        no.findViewById(R.id.btnNo).performClick();
        // No leaves the activity finishing too, so the false flag is what tells it apart from Yes.
        assertTrue(no.isFinishing());
        assertFalse(no.closedTheApp);
    }
}
