// Stand-in for Google Mobile Ads (not served by any registry here): an interstitial that loads and reports opened/closed but shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "Ads";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        // The context is not needed: nothing is shown.
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public AdListener getAdListener() {
        return listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            AdListener current = listener;
            if (adUnitId == null || adUnitId.isEmpty()) {
                Log.w(TAG, "loadAd: no ad unit id set");
                if (current != null) {
                    current.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
                return;
            }
            loaded = true;
            if (current != null) {
                current.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            Log.w(TAG, "show: interstitial not loaded");
            return;
        }
        loaded = false;
        AdListener current = listener;
        if (current != null) {
            current.onAdOpened();
        }
        // Nothing is shown, and the close callback runs on the next main-looper turn, while Google
        // Mobile Ads shows a full-screen ad and reports closing on dismissal.
        handler.post(() -> {
            if (current != null) {
                current.onAdClosed();
            }
        });
    }
}
