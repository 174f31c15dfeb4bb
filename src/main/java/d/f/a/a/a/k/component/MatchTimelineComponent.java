/*
 * Builds the match-list presenter from an AppComponent and a ClientModule. A session-manager
 * provider feeds a ClientModuleFactory wrapped by DoubleCheck, so the ConfigLoader is created on
 * first use and reused by every presenter this component creates. Each presenter, by contrast,
 * gets its own FetchStringRequest and the device helper as read at call time.
 */
package d.f.a.a.a.k.component;

import app.data.api.ApiProvider;
import app.data.request.ConfigLoader;
import app.data.request.FetchStringRequest;
import app.di.AppComponent;
import app.di.client.ClientModule;
import app.di.client.ClientModuleFactory;
import app.data.media.SubscriptionChecker;
import matches.tabs.MatchesPresenter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class MatchTimelineComponent implements MatchTimelineDependencies {

    public final AppComponent coreComponent;
    public Provider<ApiProvider> coreProvider;
    public Provider<ConfigLoader> timelineProvider;

    public MatchTimelineComponent(ClientModule clientModule, AppComponent coreComponent) {
        this.coreComponent = coreComponent;
        // Assigned before the factory, which is given this provider's value at construction.
        coreProvider = new TimelineCoreProvider(coreComponent);
        timelineProvider = DoubleCheck.provider(new ClientModuleFactory(clientModule, coreProvider));
    }

    public MatchesPresenter createTimelineViewModel() {
        ConfigLoader configLoader = this.timelineProvider.get();
        ApiProvider sessionManager = this.coreComponent.getSessionManager();
        // A null session manager or device helper throws NullPointerException before the presenter
        // is built; the ConfigLoader may already have been created and memoized by then.
        Preconditions.checkNotNull(sessionManager,
                "Cannot return null from a non-@Nullable component method");
        FetchStringRequest fetchStringRequest = new FetchStringRequest(sessionManager);
        SubscriptionChecker deviceHelper = this.coreComponent.getDeviceHelper();
        Preconditions.checkNotNull(deviceHelper,
                "Cannot return null from a non-@Nullable component method");
        return new MatchesPresenter(configLoader,
                fetchStringRequest,
                deviceHelper);
    }

    /**
     * Re-reads the session manager on every get(); nothing is memoized here.
     */
    public static class TimelineCoreProvider implements Provider<ApiProvider> {
        public final AppComponent coreComponent;

        public TimelineCoreProvider(AppComponent coreComponent) {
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
