// Stand-in for the StartApp SDK's set-up, an ad service that is not rebuilt here: with no ad
// server there is nothing to set up.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }

    /**
     * Empty here, whereas the StartApp SDK records the consent passed in.
     */
    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }
}
