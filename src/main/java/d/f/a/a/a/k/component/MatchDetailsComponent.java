/*
 * Wires the match-details screen: it fills the activity and the header view with presenters and
 * collaborators, and creates the per-section presenters. The constructor hands one unmemoized
 * session-manager provider to three request factories, each wrapped by DoubleCheck. As a result,
 * the ConfigRequest behind matchProvider is created once and shared by the activity presenter and
 * by every section presenter except TeamResultsPresenter2. Each presenter also receives the
 * app-wide EventBus, read from the AppComponent at call time. MatchDetailsComponentBuilder
 * defaults the module and requires only the AppComponent; the result is returned typed as
 * AlertsComponent.
 */
package d.f.a.a.a.k.component;

import app.data.api.ApiProvider;
import app.data.request.ConfigRequest;
import app.data.request.FetchStringRequest;
import app.data.request.SectionListRequest;
import app.data.request.SettingsRequest;
import app.di.AppComponent;
import app.di.client.ConfigRequestFactory;
import app.di.client.MatchDetailsModule;
import app.di.client.MatchModule;
import app.di.client.SectionListRequestFactory;
import app.di.client.SettingsRequestFactory;
import app.data.media.AnalyticsTracker;
import app.match.view.LineupPresenter;
import app.match.view.MatchChartsPresenter;
import app.match.view.MatchDetailsBannerPresenter;
import app.match.view.MatchDetailsEventsPresenter;
import app.match.view.MatchDetailsPresenter;
import app.match.view.MatchDetailsStandingsPresenter;
import app.match.view.MatchDetailsStatsPresenter;
import app.match.view.MatchInfoPresenter;
import app.match.view.TimelinePresenter;
import app.match.view.TeamResultsPresenter;
import app.match.view.TeamResultsPresenter2;
import dagger.internal.Preconditions;
import com.welritix.apps.android.betdata.ui.matchdetails.MatchDetailsActivity;
import com.welritix.apps.android.betdata.ui.matchdetails.MatchDetailsHeaderView;
import com.welritix.apps.android.betdata.ui.matchdetails.MatchDetailsStandingsView;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class MatchDetailsComponent implements AlertsComponent {

    public final AppComponent coreComponent;
    public final MatchDetailsModule dataSource;
    /**
     * Not memoized: each get() re-reads the session manager from coreComponent.
     */
    public Provider<ApiProvider> coreProvider;
    public Provider<ConfigRequest> matchProvider;
    public Provider<SectionListRequest> standingsProvider;
    public Provider<SettingsRequest> tableProvider;

    public MatchDetailsComponent(MatchDetailsModule dataModule, AppComponent coreComponent) {
        this.coreComponent = coreComponent;
        this.dataSource = dataModule;
        // Assigned first because the three factories below capture its value when they are
        // constructed.
        coreProvider = new MatchDetailsCoreProvider(coreComponent);
        // Memoized: there is one ConfigRequest per component, created on the first get() from any
        // injector or create method and reused afterwards, so those presenters all see the same
        // request object.
        matchProvider = DoubleCheck.provider(new ConfigRequestFactory(dataModule, coreProvider));
        standingsProvider = DoubleCheck.provider(new SectionListRequestFactory(dataModule, coreProvider));
        tableProvider = DoubleCheck.provider(new SettingsRequestFactory(dataModule, coreProvider));
    }

    public static MatchDetailsComponentBuilder builder() {
        return new MatchDetailsComponentBuilder();
    }

    /**
     * Assigns the activity's presenter2, tracker and eventBus fields directly, so it has to run
     * before the activity uses them; calling it again assigns a new presenter2 that still shares
     * the memoized ConfigRequest.
     */
    public void injectActivity(MatchDetailsActivity matchDetailsActivity) {
        // Fields are filled in this order: presenter, then tracker, then event bus. A null tracker
        // throws after presenter2 has already been set, leaving the activity partly filled.
        ConfigRequest configRequest = this.matchProvider.get();
        EventBus eventBus = this.coreComponent.getEventBus();
        Preconditions.checkNotNull(eventBus,
                "Cannot return null from a non-@Nullable component method");
        matchDetailsActivity.presenter2 = new MatchDetailsPresenter(configRequest,
                eventBus);
        AnalyticsTracker tracker = this.coreComponent.getTrackerWrapper();
        Preconditions.checkNotNull(tracker,
                "Cannot return null from a non-@Nullable component method");
        matchDetailsActivity.tracker = tracker;
        // The EventBus is fetched from coreComponent a second time instead of reusing the one
        // given to the presenter; both come from the same component method.
        EventBus activityEventBus = this.coreComponent.getEventBus();
        Preconditions.checkNotNull(activityEventBus,
                "Cannot return null from a non-@Nullable component method");
        matchDetailsActivity.eventBus = activityEventBus;
    }

    public TeamResultsPresenter createTeamResultsPresenter() {
        // Each create method has the same shape: reuse the memoized ConfigRequest, fetch the
        // EventBus, throw NullPointerException if it is null, and return a new presenter. Repeated
        // calls therefore give distinct presenters over one request.
        ConfigRequest configRequest = this.matchProvider.get();
        EventBus eventBus = this.coreComponent.getEventBus();
        Preconditions.checkNotNull(eventBus,
                "Cannot return null from a non-@Nullable component method");
        return new TeamResultsPresenter(configRequest,
                eventBus);
    }

    public MatchInfoPresenter createMatchInfoPresenter() {
        ConfigRequest configRequest = this.matchProvider.get();
        EventBus eventBus = this.coreComponent.getEventBus();
        Preconditions.checkNotNull(eventBus,
                "Cannot return null from a non-@Nullable component method");
        return new MatchInfoPresenter(configRequest,
                eventBus);
    }

    public LineupPresenter createLineupPresenter() {
        ConfigRequest configRequest = this.matchProvider.get();
        EventBus eventBus = this.coreComponent.getEventBus();
        Preconditions.checkNotNull(eventBus,
                "Cannot return null from a non-@Nullable component method");
        return new LineupPresenter(configRequest,
                eventBus);
    }

    public TimelinePresenter createStatsPresenter() {
        ConfigRequest configRequest = this.matchProvider.get();
        EventBus eventBus = this.coreComponent.getEventBus();
        Preconditions.checkNotNull(eventBus,
                "Cannot return null from a non-@Nullable component method");
        return new TimelinePresenter(configRequest,
                eventBus);
    }

    public MatchDetailsBannerPresenter createBannerPresenter() {
        ConfigRequest configRequest = this.matchProvider.get();
        ApiProvider sessionManager = this.coreComponent.getSessionManager();
        Preconditions.checkNotNull(sessionManager,
                "Cannot return null from a non-@Nullable component method");
        // Only the banner presenter also gets a FetchStringRequest, and it is built fresh on each
        // call from the current session manager instead of being memoized.
        FetchStringRequest fetchStringRequest = new FetchStringRequest(sessionManager);
        EventBus eventBus = this.coreComponent.getEventBus();
        Preconditions.checkNotNull(eventBus,
                "Cannot return null from a non-@Nullable component method");
        return new MatchDetailsBannerPresenter(configRequest,
                fetchStringRequest,
                eventBus);
    }

    public MatchDetailsStandingsPresenter createStandingsPresenter() {
        ConfigRequest configRequest = this.matchProvider.get();
        EventBus eventBus = this.coreComponent.getEventBus();
        Preconditions.checkNotNull(eventBus,
                "Cannot return null from a non-@Nullable component method");
        return new MatchDetailsStandingsPresenter(configRequest,
                eventBus);
    }

    public TeamResultsPresenter2 createTeamResults2Presenter() {
        // Unlike the other create methods, this one uses the memoized SectionListRequest, not the
        // ConfigRequest.
        SectionListRequest sectionListRequest = this.standingsProvider.get();
        EventBus eventBus = this.coreComponent.getEventBus();
        Preconditions.checkNotNull(eventBus,
                "Cannot return null from a non-@Nullable component method");
        return new TeamResultsPresenter2(sectionListRequest,
                eventBus);
    }

    public MatchChartsPresenter createChartsPresenter() {
        ConfigRequest configRequest = this.matchProvider.get();
        EventBus eventBus = this.coreComponent.getEventBus();
        Preconditions.checkNotNull(eventBus,
                "Cannot return null from a non-@Nullable component method");
        return new MatchChartsPresenter(configRequest,
                eventBus);
    }

    public MatchDetailsEventsPresenter createEventsPresenter() {
        ConfigRequest configRequest = this.matchProvider.get();
        EventBus eventBus = this.coreComponent.getEventBus();
        Preconditions.checkNotNull(eventBus,
                "Cannot return null from a non-@Nullable component method");
        return new MatchDetailsEventsPresenter(configRequest,
                eventBus);
    }

    public void injectHeaderView(MatchDetailsHeaderView matchDetailsHeaderView) {
        // Sets the header view's presenter field directly; this stats presenter shares the
        // ConfigRequest with the activity's presenter.
        ConfigRequest configRequest = this.matchProvider.get();
        EventBus eventBus = this.coreComponent.getEventBus();
        Preconditions.checkNotNull(eventBus,
                "Cannot return null from a non-@Nullable component method");
        matchDetailsHeaderView.presenter = new MatchDetailsStatsPresenter(
                configRequest,
                eventBus);
    }


    public void injectStandingsView(MatchDetailsStandingsView matchDetailsStandingsView) {
    }

    /**
     * Adapts AppComponent.getSessionManager to the Provider type the request factories take; it
     * keeps no state besides the component.
     */
    public static class MatchDetailsCoreProvider implements Provider<ApiProvider> {
        public final AppComponent coreComponent;

        public MatchDetailsCoreProvider(AppComponent coreComponent) {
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

    public static final class MatchDetailsComponentBuilder {
        /**
         * Null until set; build() substitutes a new MatchDetailsModule if moduleSetter is still
         * null.
         */
        public MatchDetailsModule moduleSetter;
        public AppComponent coreSetter;

        public MatchDetailsComponentBuilder() {
        }

        @Deprecated
        public MatchDetailsComponentBuilder matchModuleSetter(MatchModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            return this;
        }

        public MatchDetailsComponentBuilder moduleSetter(MatchDetailsModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            this.moduleSetter = module;
            return this;
        }

        public MatchDetailsComponentBuilder coreSetter(AppComponent component) {
            if (component == null) {
                throw new NullPointerException();
            }
            this.coreSetter = component;
            return this;
        }

        public AlertsComponent build() {
            // Only the AppComponent is mandatory. For example, builder().build() fails with
            // IllegalStateException from checkBuilderRequirement, while
            // builder().coreSetter(c).build() succeeds with a default module.
            if (moduleSetter == null) {
                this.moduleSetter = new MatchDetailsModule();
            }
            Preconditions.checkBuilderRequirement(coreSetter, AppComponent.class);
            // Each build() makes a fresh component, so memoized requests are never shared between
            // two built components.
            return new MatchDetailsComponent(moduleSetter, coreSetter);
        }
    }
}
