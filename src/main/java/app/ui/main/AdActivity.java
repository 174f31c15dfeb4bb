/*
 * Base activity for the screens built on it, handling two ad tasks: an interstitial request gated
 * on a time check, and a fetch whose string result is logged. onCreate builds the
 * FetchStringRequest from the shared session manager, so startAdDump must not run before it. The
 * single stored subscription is cancelled when a new dump starts and again in onDestroy. The
 * interstitial's listener shows the ad once it loads and, when it opens, calls back into
 * startAdDump.
 */
package app.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.welritix.apps.android.football.R;

import app.core.AppConfig;
import app.core.App;
import app.data.media.Logger;
import app.data.media.PreferenceStore;
import app.data.request.FetchStringRequest;

import rx.Observer;
import rx.Subscription;

@SuppressLint("Registered")
public class AdActivity extends AppCompatActivity {

    public final String TAG = Logger.getTag(AdActivity.class);

    // .. ads ..

    public Subscription adSubscription;
    /**
     * Created in onCreate and null until then.
     */
    public FetchStringRequest adManager;

    // .. lifecycle ..

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adManager = new FetchStringRequest(App.sharedComponent.getSessionManager());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adSubscription != null) {
            adSubscription.unsubscribe();
        }
    }

    // .. ads ..

    public void maybeShowInterstitial(long timeSyncInterval) {
        // e.g. time 100000, lastSyncTime 40000 and syncIntervalMs 30000 give 60000 > 30000, so
        // showAd is true; at equality it stays false.
        boolean showAd = (timeSyncInterval - AppConfig.getInstance().lastSyncTime) > AppConfig.getInstance().syncIntervalMs;
        if (AppConfig.getInstance().verbose && showAd) {

            // The timestamp is written before the request is made, whether or not the ad later
            // loads.
            PreferenceStore.setAdMobTimestamp(this);

            InterstitialAd interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getString(R.string.ad_1));
            // The listener keeps the ad instance so it can call show() when loading finishes.
            interstitial.setAdListener(new InterstitialAdListener(this, interstitial));

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            interstitial.loadAd(adRequest);
        }
    }

    public void startAdDump(int type) {
        // Cancelling the previous fetch keeps one live subscription at most, the one onDestroy
        // cancels.
        if (adSubscription != null) {
            adSubscription.unsubscribe();
        }
        adSubscription = adManager.fetch(type)
                .subscribe(new Observer<Object>() {
                    // Failures are dropped silently; nothing is retried or logged.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object result) {
                        // Each result is cast to String, so the fetch must emit strings or the
                        // cast throws.
                        Logger.isLoggable(TAG, "adDump() result=" + (String) result);
                    }
                });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is handed on as it is, so every resource and service lookup uses it.
        super.attachBaseContext(newBase);
    }
}
