/*
 * Holds the App and the methods that create each shared dependency, which the Factory classes in
 * this package call. Most methods return a new object per call, so sharing comes from the
 * DoubleCheck wrapping in DaggerAppComponent, not from here.
 */
package app.di;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import app.core.App;
import app.analytics.AnalyticsService;
import app.data.api.ApiProvider;
import app.data.request.SendRequest;
import app.data.request.SignInRequest;
import app.data.request.TimestampRequest;
import app.data.media.AnalyticsTracker;
import app.data.media.ContextHolder;
import app.data.media.Marker;
import app.data.media.NoOpAnalytics;
import app.data.media.PurchaseTracker;
import app.data.media.SubscriptionChecker;
import app.data.repository.FootballRepositoryImpl;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class AppModule {

    public final App application;

    public AppModule(App application) {
        this.application = application;
    }

    public AnalyticsTracker provideTrackerWrapper(Tracker tracker) {
        return new AnalyticsTracker(tracker);
    }

    /**
     * Responses are stored in a "retrofit-cache" subfolder of the app cache directory;
     * ServiceClient sets the size limit for that cache.
     */
    public File provideCacheDir(Context context) {
        return new File(context.getCacheDir(), "retrofit-cache");
    }

    /**
     * Exposes the repository through its ApiProvider interface without wrapping or copying it.
     */
    public ApiProvider provideSession(FootballRepositoryImpl session) {
        return session;
    }

    public PurchaseTracker provideConfig() {
        return new PurchaseTracker();
    }

    /**
     * Returns the process-wide default bus, so code that calls EventBus.getDefault directly shares
     * the same subscribers.
     */
    public EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    public Marker provideSettings() {
        return new NoOpAnalytics();
    }

    public ContextHolder provideStorage(Context context) {
        return new ContextHolder(context);
    }

    public SubscriptionChecker provideDeviceHelper(Context context){
        return new SubscriptionChecker(context);
    }

    public AnalyticsService provideAnalyticsService(Context context, AnalyticsTracker trackerWrapper,
                                             PurchaseTracker config, Marker settings,
                                             SendRequest loader,
                                             TimestampRequest data, SignInRequest cache) {
        throw null;
    }
}
