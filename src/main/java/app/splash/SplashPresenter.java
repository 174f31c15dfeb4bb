/*
 * Holds the config request and storage for the splash screen. It applies a CacheSettings result to
 * the global AppConfig and then hands it to the view. Results arrive through SplashSubscriber.
 */
package app.splash;

import app.core.AppConfig;
import app.data.model.CacheSettings;
import app.data.request.DateRequest;
import app.data.media.ContextHolder;
import app.data.media.PreferenceStore;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import rx.Subscription;

public class SplashPresenter extends MvpBasePresenter<
        SplashView> {

    public DateRequest loader;
    /**
     * The in-flight config request; SplashFragment.loadData cancels and replaces it.
     */
    public Subscription subscription;
    public ContextHolder prefs;

    public SplashPresenter(DateRequest loader, ContextHolder prefs) {
        this.loader = loader;
        this.prefs = prefs;
    }

    public static void applyResult(SplashPresenter presenter, CacheSettings data) {
        presenter.handleResult(data);
    }

    public final void handleResult(CacheSettings result) {
        // Passing false to Mosby's ifViewAttached skips the action silently when no view is
        // attached, so AppConfig is also left unchanged in that case.
        ifViewAttached(false, view -> {

            boolean enabled = result.enabled;

            // The saved timestamp is read through the held context and stored as AppConfig's last
            // sync time.
            long timestamp = PreferenceStore.getAdMobTimestamp(prefs.context);

            AppConfig.getInstance().verbose = enabled;
            AppConfig.getInstance().setLastSyncTime(timestamp);

            long syncIntervalMs = result.ttlMillis;
            long retryIntervalMs = result.lastRefreshMillis;

            AppConfig.getInstance().syncIntervalMs = syncIntervalMs;
            AppConfig.getInstance().retryIntervalMs = retryIntervalMs;

                // setData runs before reload, so App values are set before the host's onFinished.
                view.setData(result);
                view.reload();
        });
    }
}
