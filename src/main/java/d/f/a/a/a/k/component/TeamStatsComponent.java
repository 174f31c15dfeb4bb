/*
 * Builds the info-menu presenter from an AppComponent and a RequestModule. A session-manager
 * provider feeds MetadataListRequestFactory through DoubleCheck, so one MetadataListRequest is
 * created on first use and shared by all presenters from this component. Each createTeamStats call
 * also builds a fresh StringArrayRequest and reads the event bus, tracker and storage from the
 * AppComponent at that moment.
 */
package d.f.a.a.a.k.component;

import app.data.api.ApiProvider;
import app.data.request.MetadataListRequest;
import app.data.request.StringArrayRequest;
import app.di.AppComponent;
import app.di.client.MetadataListRequestFactory;
import app.di.client.RequestModule;
import app.data.media.AnalyticsTracker;
import app.data.media.ContextHolder;
import app.info.ui.InfoMenuPresenter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class TeamStatsComponent implements TeamStatsDependencies {

    public final AppComponent coreComponent;
    public Provider<ApiProvider> labelProvider;
    public Provider<MetadataListRequest> statsProvider;

    public TeamStatsComponent(RequestModule module, AppComponent coreComponent) {
        this.coreComponent = coreComponent;
        // Set before the factory, which captures this provider's value when constructed.
        labelProvider = new CoreLabelProvider(coreComponent);
        statsProvider = DoubleCheck.provider(new MetadataListRequestFactory(module, labelProvider));
    }

    public InfoMenuPresenter createTeamStats() {
        // Steps run in argument order. If any of the four component lookups returns null, a
        // NullPointerException is thrown, possibly after the metadata request has already been
        // created and memoized.
        MetadataListRequest metadataListRequest = this.statsProvider.get();
        ApiProvider sessionManager = this.coreComponent.getSessionManager();
        Preconditions.checkNotNull(sessionManager,
                "Cannot return null from a non-@Nullable component method");
        // Not memoized: a new StringArrayRequest is built on each call, unlike the metadata
        // request.
        StringArrayRequest stringArrayRequest = new StringArrayRequest(sessionManager);
        EventBus eventBus = this.coreComponent.getEventBus();
        Preconditions.checkNotNull(eventBus,
                "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker tracker = this.coreComponent.getTrackerWrapper();
        Preconditions.checkNotNull(tracker,
                "Cannot return null from a non-@Nullable component method");
        ContextHolder storage = this.coreComponent.getStorage();
        Preconditions.checkNotNull(storage,
                "Cannot return null from a non-@Nullable component method");
        return new InfoMenuPresenter(
                metadataListRequest,
                stringArrayRequest,
                eventBus,
                tracker,
                storage);
    }

    /**
     * Adapts getSessionManager to the Provider type the factory expects, checking for null again
     * on every get().
     */
    public static class CoreLabelProvider implements Provider<ApiProvider> {
        public final AppComponent coreComponent;

        public CoreLabelProvider(AppComponent coreComponent) {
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
