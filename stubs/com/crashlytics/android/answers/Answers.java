// Stand-in for Answers (not served by any registry here): logs events with android.util.Log; sends nothing.
package com.crashlytics.android.answers;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
    private static final String TAG = "Answers";

    /** The Answers kit handed to Fabric.with, or null if there was none. */
    public static Answers getInstance() {
        return Fabric.getKit(Answers.class);
    }

    public void logPurchase(PurchaseEvent event) {
        Log.i(TAG, "logPurchase " + event);
    }
}
