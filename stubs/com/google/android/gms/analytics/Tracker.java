// Stand-in for Google Analytics (not served by any registry here): merges its set values into each hit and logs it (tag "GAv4").
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    private static final String TAG = "GAv4";

    private final Map<String, String> values = new HashMap<>();

    Tracker() {
    }

    public synchronized void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public synchronized void set(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> merged = new TreeMap<>(values);
        if (hit != null) {
            for (Map.Entry<String, String> e : hit.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    merged.put(e.getKey(), e.getValue());
                }
            }
        }
        Log.i(TAG, "hit (not sent): " + merged);
    }
}
