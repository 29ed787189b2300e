/*
 * Runs MainScreenChecks against StartActivity, whose ads come from the Unity stub with StartApp as
 * the other source. Before each test the Unity stub is marked initialized, so banners and
 * placements load. The tests cover which banner shows, the order in which the ghost button uses
 * Unity and StartApp, and the Help menu item.
 */
package com.lorvevik.camera.detector.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

public class StartActivityTest extends MainScreenChecks {
    @Override
    Class<? extends Activity> screen() {
        return StartActivity.class;
    }

    @Override
    String policyAddress() {
        return "https://app-policy.example/privacy-policy/";
    }

    @Before
    public void setUpSdksAsSplashDoes() {
        // The stub ignores the game id and test mode; the call only sets its static initialized
        // flag.
        UnityAds.initialize(RuntimeEnvironment.getApplication(), "YOUR_UNITY_GAME_ID", false);
    }

    @Test
    public void unityBannerShowsAndStartAppStandsInWithoutUnity() throws Exception {
        Activity screen = start();
        assertTrue(((ViewGroup) screen.findViewById(R.id.relativeLayout)).getChildAt(0) instanceof BannerView);
        assertEquals(View.GONE, screen.findViewById(R.id.startAppBanner).getVisibility());

        // The stub offers no way to undo initialization, so reflection clears its private flag;
        // from then on, banner and placement loads report failure.
        Field initialized = UnityAds.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        // With CAMERA granted, the test expects this second start to show one StartApp ad and send
        // a camera-screen intent without any tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen = start();
        assertEquals(View.GONE, screen.findViewById(R.id.relativeLayout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.startAppBanner).getVisibility());
        assertEquals(1, startAppAdsShown());
        assertOpensCameraScreen(screen);
    }

    @Test
    public void ghostButtonPlaysInterstitialThenStartAppAdOnceItIsUsedUp() {
        Activity screen = start();
        screen.findViewById(R.id.ivFG).performClick();
        assertOpensCameraScreen(screen);
        // No StartApp log line yet: the Unity interstitial served the first tap.
        assertEquals(0, startAppAdsShown());

        screen.findViewById(R.id.ivFG).performClick();
        assertOpensCameraScreen(screen);
        // The stub's show removes the placement from its loaded set, so a repeat show fails unless
        // loaded again; the test expects StartApp to serve this tap.
        assertEquals(1, startAppAdsShown());
    }

    @Test
    public void menuHelpOpensHelpScreen() {
        Activity screen = start();
        // On this screen, index 1 is Help; on MainActivity the same index opens the publisher
        // page.
        shadowOf(screen).clickMenuItem(1);
        assertEquals(HelpImageScreenActivity.class.getName(), started(screen));
    }
}
