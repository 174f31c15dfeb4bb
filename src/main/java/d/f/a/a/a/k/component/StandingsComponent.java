/*
 * Produces full-history presenters backed by one BundleRequest per component. A session-manager
 * provider feeds BundleRequestFactory through DoubleCheck, so the request is created on the first
 * createStatsViewModel call and every later presenter receives that same instance.
 */
package d.f.a.a.a.k.component;

import app.data.api.ApiProvider;
import app.data.request.BundleRequest;
import app.di.AppComponent;
import app.di.client.BundleRequestFactory;
import app.di.client.StandingsModule;
import matches.tabs.MatchDetailsFullHistoryPresenter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class StandingsComponent implements StandingsDependencies {

    public final AppComponent coreComponent;
    public Provider<ApiProvider> coreProvider;
    public Provider<BundleRequest> statsProvider;

    public StandingsComponent(StandingsModule statsModule, AppComponent coreComponent) {
        this.coreComponent = coreComponent;
        // Assigned first because the factory on the next line captures it when constructed.
        coreProvider = new StandingsCoreProvider(coreComponent);
        statsProvider = DoubleCheck.provider(new BundleRequestFactory(statsModule, coreProvider));
    }

    public MatchDetailsFullHistoryPresenter createStatsViewModel() {
        // Returns a new presenter on each call, over the shared memoized BundleRequest.
        return new MatchDetailsFullHistoryPresenter(this.statsProvider.get());
    }

    public static class StandingsCoreProvider implements Provider<ApiProvider> {
        public final AppComponent coreComponent;

        public StandingsCoreProvider(AppComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public ApiProvider get() {
            // Read afresh on each get(); a null result raises NullPointerException with the
            // message below.
            ApiProvider sessionManager = this.coreComponent.getSessionManager();
            Preconditions.checkNotNull(sessionManager,
                    "Cannot return null from a non-@Nullable component method");

            return sessionManager;
        }
    }
}
