package app.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import b.b.k.n;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.welritix.apps.android.football.R;

import app.core.AppConfig;
import app.core.SharedComponent;
import app.data.media.Logger;
import app.data.media.PreferenceStore;
import app.data.request.FetchStringRequest;

import l.i_2;

/**
 * Base activity that owns ad loading and an ad dump subscription for subclasses.
 */
@SuppressLint("Registered")
public class AdActivity extends n {

    public final String TAG = Logger.getTag(AdActivity.class);

    // .. ads ..

    public i_2 adSubscription;
    public FetchStringRequest adManager;

    // .. lifecycle ..

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adManager = new FetchStringRequest(SharedComponent.provideDataSource());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription is disposed so it cannot call back into a destroyed activity.
        if (adSubscription != null) {
            adSubscription.d();
        }
    }

    // .. ads ..

    public void maybeShowInterstitial(long timeSyncInterval) {
        // An ad is due only when more than syncIntervalMs has passed since lastSyncTime. For
        // example, last=1000, interval=60000: it is due from now=61001.
        boolean showAd = (timeSyncInterval - AppConfig.getInstance().lastSyncTime) > AppConfig.getInstance().syncIntervalMs;
        if (AppConfig.getInstance().verbose && showAd) {

            // The timestamp is saved before loading, so a failed load still counts toward the
            // interval.
            PreferenceStore.setAdMobTimestamp(this);

            InterstitialAd interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getString(R.string.ad_1));
            interstitial.setAdListener(new InterstitialAdListener(this, interstitial));

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            interstitial.loadAd(adRequest);
        }
    }

    public void startAdDump(int type) {
        // Only one dump request is active at a time; the previous one is dropped.
        if (adSubscription != null) {
            adSubscription.d();
        }
        adSubscription = adManager.fetch(type)
                .a(new l.e_2() {
                    @Override
                    public void a(Throwable e) {
                    }

                    @Override
                    public void b() {
                    }

                    @Override
                    public void b(Object result) {
                        d.a.b.a.a_2.b("adDump() result=", (String) result, TAG);
                    }
                });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context before the activity sees it, so every resource and service lookup
        // uses the wrapped context.
        super.attachBaseContext(b.t.a_2.b_2.a(newBase));
    }
}
