/*
 * Handles callbacks for one interstitial, each logging under the owning activity's tag; a finished
 * load shows the ad, and opening it starts the activity's ad dump with type 1.
 */
package app.ui.main;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import app.data.media.Logger;

public class InterstitialAdListener extends AdListener {

    public final AdActivity activity;
    public final InterstitialAd interstitial;

    public InterstitialAdListener(AdActivity activity, InterstitialAd interstitial) {
        this.activity = activity;
        this.interstitial = interstitial;
    }

    @Override
    public void onAdClosed() {
        Logger.isLoggable(activity.TAG, "onAdClosed");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Logger.isLoggable(activity.TAG, "onAdClosed");
    }

    @Override
    public void onAdLoaded() {
        Logger.isLoggable(activity.TAG, "onAdLoaded");
        // Because show() is called from onAdLoaded, the ad appears as soon as it is ready,
        // wherever the user is in the activity.
        interstitial.show();
    }

    @Override
    public void onAdOpened() {
        Logger.isLoggable(activity.TAG, "onAdOpened");
        activity.startAdDump(1);
    }
}
