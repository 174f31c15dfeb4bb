// Stand-in for Google Mobile Ads (not served by any registry here): remembers that the SDK was initialised.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    private static volatile boolean initialized;
    private static volatile String applicationId;

    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
        applicationId = appId;
        initialized = true;
        Log.d("Ads", "MobileAds initialised with app id " + appId);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getApplicationId() {
        return applicationId;
    }
}
