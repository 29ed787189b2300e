/*
 * Drives Splash through its privacy dialog and its timed move to StartActivity on Robolectric's
 * paused main looper. launch() runs full setup, and tap() presses a button on the newest
 * AlertDialog, then runs the posted work. Only SharedPreferences written by Accept carry state
 * from one launch to the next, so the returning-user test accepts once before launching again.
 */
package com.lorvevik.camera.detector.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lorvevik.camera.detector.free.MainScreenChecks.started;

import android.app.AlertDialog;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private Splash launch() {
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    private void tap(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // AlertDialog delivers button clicks through a posted message, so the looper must run
        // before the listener's effects can be seen.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void acceptOnFirstLaunchOpensStartScreenAndIsRemembered() {
        Splash splash = launch();
        // Waiting the full 2500 ms on a first launch still starts nothing, because the dialog
        // holds the move until Accept.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertNull(started(splash));

        tap(AlertDialog.BUTTON_POSITIVE);
        assertEquals(StartActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
        // The default true would show up if isFirstTime in checkRun had never been written, so
        // false proves Accept stored it.
        assertFalse(splash.getSharedPreferences("checkRun", Context.MODE_PRIVATE).getBoolean("isFirstTime", true));
    }

    @Test
    public void cancelClosesTheApp() {
        Splash splash = launch();
        tap(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertNull(started(splash));
    }

    @Test
    public void returningUserReachesStartScreenAfter2500ms() {
        Splash first = launch();
        tap(AlertDialog.BUTTON_POSITIVE);
        // Drains the first launch's StartActivity intent, so the later checks see only what the
        // second splash starts.
        started(first);

        Splash splash = launch();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // 2400 ms and then 100 more bracket the delay: nothing has started at 2400, and
        // StartActivity has started at 2500.
        ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS);
        assertNull(started(splash));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(StartActivity.class.getName(), started(splash));
    }
}
