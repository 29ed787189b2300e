/*
 * Runs the shared MainScreenChecks against MainActivity with its own privacy address, and adds
 * checks only MainActivity has: a Facebook banner in its container, a StartApp interstitial before
 * the camera screen, and a second menu item that links to the publisher's store page.
 */
package com.lorvevik.camera.detector.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.ads.AdView;

import org.junit.Test;

public class MainActivityTest extends MainScreenChecks {
    @Override
    Class<? extends Activity> screen() {
        return MainActivity.class;
    }

    @Override
    String policyAddress() {
        return "https://publisher.example/privacy-policy/";
    }

    @Test
    public void facebookBannerSitsInBannerContainer() {
        ViewGroup container = start().findViewById(R.id.banner_container);
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void ghostButtonShowsStartAppAdThenOpensCameraScreen() {
        Activity screen = start();
        screen.findViewById(R.id.ivFG).performClick();
        // The StartAppAd stub writes one log line per showAd, so a count of one means exactly one
        // interstitial was shown on the tap.
        assertEquals(1, startAppAdsShown());
        assertOpensCameraScreen(screen);
    }

    @Test
    public void menuSponsoredAppsOpensThePublisherPage() {
        Activity screen = start();
        shadowOf(screen).clickMenuItem(1);
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Publisher", next(screen).getDataString());
    }
}
