/*
 * Abstract Robolectric suite of the tests the two main screens share. Each subclass names its
 * activity through screen() and its privacy address through policyAddress(), and JUnit runs every
 * test here once per subclass. start() builds a fresh activity through its full setup lifecycle,
 * while the static helpers read what an activity did: the next started intent, its target class,
 * and the StartApp log count. SplashTest imports started statically.
 */
package com.lorvevik.camera.detector.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The checks that both main screens share. */
@RunWith(RobolectricTestRunner.class)
public abstract class MainScreenChecks {
    abstract Class<? extends Activity> screen();

    abstract String policyAddress();

    Activity start() {
        return Robolectric.buildActivity(screen()).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls walk through
     * started intents in order, and null means none is left.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String started(Activity activity) {
        Intent it = next(activity);
        // Returns null when nothing was started, so tests can assert that no screen opened.
        return it == null ? null : it.getComponent().getClassName();
    }

    /**
     * Counts the StartAppAd log lines written so far; the StartAppAd stub writes one per showAd.
     */
    static int startAppAdsShown() {
        return ShadowLog.getLogsForTag("StartAppAd").size();
    }

    static void assertOpensCameraScreen(Activity activity) {
        Intent it = next(activity);
        assertEquals(InfraredCameraActivity.class.getName(), it.getComponent().getClassName());
        // The -1 default makes a missing extra fail the range check, as does any bg outside 0 to
        // 9, the indices of the ghost array.
        int bg = it.getIntExtra("bg", -1);
        assertTrue(bg >= 0 && bg <= 9);
    }

    @Test
    public void hintBoxOkHidesItForNowDontShowAgainForGood() {
        Activity screen = start();
        screen.findViewById(R.id.tvOK).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.rlDialog).getVisibility());
        // A fresh start() shows the box again, so OK hides it only on that instance and records
        // nothing.
        assertEquals(View.VISIBLE, start().findViewById(R.id.rlDialog).getVisibility());

        // Don't show again on one instance must keep the box hidden on the next start, so this
        // choice has to outlive the activity.
        start().findViewById(R.id.tvDS).performClick();
        assertEquals(View.GONE, start().findViewById(R.id.rlDialog).getVisibility());
    }

    @Test
    public void menuPrivacyPolicyOpensThePolicyAddress() {
        Activity screen = start();
        shadowOf(screen).clickMenuItem(0);
        Intent it = next(screen);
        assertEquals(Intent.ACTION_VIEW, it.getAction());
        assertEquals(policyAddress(), it.getDataString());
    }

    @Test
    public void cameraIsAskedForOnlyWhenNotGranted() {
        // The first start without the grant must request CAMERA. After the permission is granted
        // app-wide, a new start requests nothing, so the last request is null.
        assertEquals(Manifest.permission.CAMERA, shadowOf(start()).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void backOpensTheExitDialog() {
        Activity screen = start();
        screen.onBackPressed();
        assertEquals(DialogActivity.class.getName(), started(screen));
        // The screen stays open beneath the dialog; only the dialog's Yes closes it.
        assertFalse(screen.isFinishing());
    }
}
