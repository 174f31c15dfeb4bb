/*
 * Lists the shared objects the app can fetch from its dependency graph; DaggerAppComponent answers
 * every getter from a DoubleCheck-wrapped provider, so each object is made once and then reused.
 */
package app.di;

import app.analytics.AnalyticsService;
import app.data.api.ApiProvider;
import app.data.media.AnalyticsTracker;
import app.data.media.ContextHolder;
import app.data.media.PurchaseTracker;
import app.data.media.SubscriptionChecker;

import org.greenrobot.eventbus.EventBus;

public interface AppComponent {

    EventBus getEventBus();

    SubscriptionChecker getDeviceHelper();

    AnalyticsService getAnalyticsService();

    AnalyticsTracker getTrackerWrapper();

    ContextHolder getStorage();

    ApiProvider getSessionManager();

    PurchaseTracker getConfig();
    
}
