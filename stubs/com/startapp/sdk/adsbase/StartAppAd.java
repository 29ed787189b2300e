// Stand-in for the StartApp SDK's interstitial, an ad service that is not rebuilt here: with no ad
// server, showing an ad only logs it.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    private static final String TAG = "StartAppAd";

    /**
     * Empty here; in the StartApp SDK this turns off its splash ad.
     */
    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public static void showAd(Context context) {
        Log.i(TAG, "Interstitial shown");
    }
}
