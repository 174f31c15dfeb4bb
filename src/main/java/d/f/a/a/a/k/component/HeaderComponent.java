/*
 * Builds the header's presenter from the shared AppComponent. The constructor wires a
 * session-manager provider into two request factories wrapped by DoubleCheck, so each request
 * object is created once per HeaderComponent, on first use, and reused by every later presenter.
 * The getter methods forward to the AppComponent and throw a NullPointerException if it returns
 * null. createHeaderViewModel combines the app-wide EventBus with both memoized requests.
 */
package d.f.a.a.a.k.component;

import app.analytics.AnalyticsService;
import app.data.api.ApiProvider;
import app.data.request.TokenRequest;
import app.data.request.UrlRequest;
import app.di.AppComponent;
import app.di.client.RequestModule;
import app.di.client.TokenRequestFactory;
import app.di.client.UrlRequestFactory;
import app.data.media.AnalyticsTracker;
import app.data.media.ContextHolder;
import app.data.media.PurchaseTracker;
import app.data.media.SubscriptionChecker;
import app.info.ui.InfoFragment;
import app.info.ui.InfoPromoPresenter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class HeaderComponent implements HeaderDependencies {

    public final AppComponent coreComponent;
    /**
     * Not memoized: each get() re-reads the session manager from coreComponent.
     */
    public Provider<ApiProvider> labelProvider;
    public Provider<TokenRequest> statsProvider;
    public Provider<UrlRequest> tableProvider;

    public HeaderComponent(RequestModule requestModule, AppComponent coreComponent) {
        this.coreComponent = coreComponent;
        // Must run before the next two lines, which capture labelProvider's current value;
        // reordering them would hand the factories null.
        labelProvider = new HeaderCoreProvider(coreComponent);
        // DoubleCheck.provider memoizes: the first get() builds the TokenRequest under a lock, and
        // every later get(), from any thread, returns that same instance.
        statsProvider = DoubleCheck.provider(new TokenRequestFactory(requestModule, labelProvider));
        tableProvider = DoubleCheck.provider(new UrlRequestFactory(requestModule, labelProvider));
    }

    @Override
    public EventBus getEventBus() {
        // Each getter follows this pattern: read from coreComponent, then throw
        // NullPointerException with the message shown if the value is null, so callers never
        // receive null.
        EventBus eventBus = this.coreComponent.getEventBus();
        Preconditions.checkNotNull(eventBus,
                "Cannot return null from a non-@Nullable component method");

        return eventBus;
    }

    @Override
    public SubscriptionChecker getDeviceHelper() {
        SubscriptionChecker deviceHelper = this.coreComponent.getDeviceHelper();
        Preconditions.checkNotNull(deviceHelper,
                "Cannot return null from a non-@Nullable component method");

        return deviceHelper;
    }

    @Override
    public AnalyticsService getAnalyticsService() {
        AnalyticsService analyticsService = this.coreComponent.getAnalyticsService();
        Preconditions.checkNotNull(analyticsService,
                "Cannot return null from a non-@Nullable component method");

        return analyticsService;
    }

    @Override
    public AnalyticsTracker getTrackerWrapper() {
        AnalyticsTracker analyticsTracker = this.coreComponent.getTrackerWrapper();
        Preconditions.checkNotNull(analyticsTracker,
                "Cannot return null from a non-@Nullable component method");

        return analyticsTracker;
    }

    @Override
    public ContextHolder getStorage() {
        ContextHolder preferenceWrapper = this.coreComponent.getStorage();
        Preconditions.checkNotNull(preferenceWrapper,
                "Cannot return null from a non-@Nullable component method");

        return preferenceWrapper;
    }

    @Override
    public ApiProvider getSessionManager() {
        ApiProvider sessionManager = this.coreComponent.getSessionManager();
        Preconditions.checkNotNull(sessionManager,
                "Cannot return null from a non-@Nullable component method");

        return sessionManager;
    }

    @Override
    public PurchaseTracker getConfig() {
        PurchaseTracker configService = this.coreComponent.getConfig();
        Preconditions.checkNotNull(configService,
                "Cannot return null from a non-@Nullable component method");

        return configService;
    }

    public InfoPromoPresenter createHeaderViewModel() {
        EventBus eventBus = this.coreComponent.getEventBus();
        Preconditions.checkNotNull(eventBus,
                "Cannot return null from a non-@Nullable component method");

        // statsProvider and tableProvider are memoized, so two calls yield two presenters sharing
        // one TokenRequest and one UrlRequest; the EventBus is re-read from coreComponent on each
        // call.
        return new InfoPromoPresenter(eventBus, this.statsProvider.get(), this.tableProvider.get());
    }

    public void injectHeader(InfoFragment infoFragment) {
    }

    /**
     * Adapts AppComponent.getSessionManager to the Provider type the request factories expect; it
     * holds no state besides the component.
     */
    public static class HeaderCoreProvider implements Provider<ApiProvider> {
        public final AppComponent coreComponent;

        public HeaderCoreProvider(AppComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public ApiProvider get() {
            ApiProvider sessionManager = this.coreComponent.getSessionManager();
            Preconditions.checkNotNull(sessionManager,
                    "Cannot return null from a non-@Nullable component method");

            return sessionManager;
        }
    }
}
