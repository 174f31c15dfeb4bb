// Stand-in for Google Analytics (not served by any registry here): hands out trackers that log hits and send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** The configuration resource is not read; the tracker only logs. */
    public Tracker newTracker(int configXmlResId) {
        return new Tracker();
    }
}
