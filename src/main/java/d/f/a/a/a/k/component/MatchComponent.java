/*
 * Creates the league and match-list presenters from an AppComponent and a MatchRequestModule. The
 * constructor builds one unmemoized session-manager provider and feeds it to seven request
 * factories. Each factory is wrapped by DoubleCheck, so its request is created on first use and
 * shared by every presenter this component makes afterwards; oddsProvider alone backs four
 * presenters. FetchStringRequest and EmptyRequest are instead built fresh on each call.
 * MatchComponentBuilder is the entry point: it defaults the request module, requires the match
 * module and the AppComponent, and then calls the constructor.
 */
package d.f.a.a.a.k.component;

import app.data.api.ApiProvider;
import app.data.request.CampaignListRequest;
import app.data.request.EmptyRequest;
import app.data.request.FetchStringRequest;
import app.data.request.GroupRequest;
import app.data.request.ItemListRequest;
import app.data.request.LayoutRequest;
import app.data.request.SummaryListRequest;
import app.data.request.TileListRequest;
import app.data.request.TileRequest;
import app.di.AppComponent;
import app.di.client.CampaignListRequestFactory;
import app.di.client.GroupRequestFactory;
import app.di.client.ItemListRequestFactory;
import app.di.client.LayoutRequestFactory;
import app.di.client.MatchModule;
import app.di.client.MatchRequestModule;
import app.di.client.SummaryListRequestFactory;
import app.di.client.TileListRequestFactory;
import app.di.client.TileRequestFactory;
import app.data.media.ContextHolder;
import app.data.media.SubscriptionChecker;
import app.ui.leaguesnav.LeaguesNavPresenter;
import matches.tabs.LeagueMatchesPresenter;
import app.results.presenter.LeaguePresenter;
import app.tables.league.LeagueTablesPresenter;
import app.ui.teamforms.TeamsFormPresenter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class MatchComponent implements MatchDependencies {

    public final AppComponent coreComponent;
    /**
     * Not memoized: each get() re-reads the session manager through MatchCoreProvider.
     */
    public Provider<ApiProvider> coreProvider;
    public Provider<LayoutRequest> matchProvider;
    public Provider<TileRequest> oddsProvider;
    public Provider<CampaignListRequest> scoreProvider;
    public Provider<SummaryListRequest> lineupProvider;
    public Provider<TileListRequest> statusProvider;
    public Provider<ItemListRequest> formProvider;
    public Provider<GroupRequest> eventProvider;

    public MatchComponent(MatchRequestModule module, MatchModule matchModule,
            AppComponent coreComponent) {
        this.coreComponent = coreComponent;
        // Must be assigned before the factories below, each of which is given the provider's value
        // at construction time.
        coreProvider = new MatchCoreProvider(coreComponent);
        // Every local copy below is this same coreProvider instance, so all seven factories share
        // one session-manager source.
        Provider<ApiProvider> tokenProvider = this.coreProvider;
        // DoubleCheck.provider makes the LayoutRequest a lazily created singleton per
        // MatchComponent: the first get() builds it under a lock, and later calls return the same
        // object.
        this.matchProvider = DoubleCheck.provider(new LayoutRequestFactory(module, tokenProvider));
        Provider<ApiProvider> coreProvider1 = this.coreProvider;
        // This single TileRequest is later handed to the match, league, tables and form presenters
        // alike, so any state it holds is shared among them.
        this.oddsProvider = DoubleCheck.provider(new TileRequestFactory(module, coreProvider1));
        Provider<ApiProvider> coreProvider2 = this.coreProvider;
        this.scoreProvider = DoubleCheck.provider(new CampaignListRequestFactory(module, coreProvider2));
        Provider<ApiProvider> coreProvider3 = this.coreProvider;
        this.eventProvider = DoubleCheck.provider(new GroupRequestFactory(module, coreProvider3));
        Provider<ApiProvider> coreProvider4 = this.coreProvider;
        this.lineupProvider = DoubleCheck.provider(new SummaryListRequestFactory(module, coreProvider4));
        Provider<ApiProvider> coreProvider5 = this.coreProvider;
        this.statusProvider = DoubleCheck.provider(new TileListRequestFactory(module, coreProvider5));
        Provider<ApiProvider> coreProvider6 = this.coreProvider;
        this.formProvider = DoubleCheck.provider(new ItemListRequestFactory(module, coreProvider6));
    }

    /**
     * Callers start here; MatchComponentBuilder decides which inputs are required.
     */
    public static MatchComponentBuilder builder() {
        return new MatchComponentBuilder();
    }

    public LeagueMatchesPresenter createMatchViewModel() {
        GroupRequest groupRequest = this.eventProvider.get();
        TileRequest tileRequest = this.oddsProvider.get();
        ApiProvider sessionManager = this.coreComponent.getSessionManager();
        // A null session manager or device helper throws NullPointerException before any presenter
        // is created; the memoized requests fetched above may already exist by then.
        Preconditions.checkNotNull(sessionManager,
                "Cannot return null from a non-@Nullable component method");
        // Unlike the memoized requests, a new FetchStringRequest is made on each call.
        FetchStringRequest fetchStringRequest = new FetchStringRequest(sessionManager);
        SubscriptionChecker deviceHelper = this.coreComponent.getDeviceHelper();
        Preconditions.checkNotNull(deviceHelper,
                "Cannot return null from a non-@Nullable component method");
        return new LeagueMatchesPresenter(groupRequest, tileRequest,
                fetchStringRequest,
                deviceHelper);
    }

    public LeaguePresenter createOddsViewModel() {
        // Calling this twice gives two LeaguePresenters that share one SummaryListRequest and one
        // TileRequest.
        return new LeaguePresenter(this.lineupProvider.get(), this.oddsProvider.get());
    }

    public LeagueTablesPresenter createEventViewModel() {
        return new LeagueTablesPresenter(this.statusProvider.get(), this.oddsProvider.get());
    }

    public LeaguesNavPresenter createScoreViewModel() {
        CampaignListRequest campaignListRequest = this.scoreProvider.get();
        ApiProvider sessionManager = this.coreComponent.getSessionManager();
        Preconditions.checkNotNull(sessionManager,
                "Cannot return null from a non-@Nullable component method");
        // EmptyRequest, unlike the campaign request, is not memoized: a new one is built from the
        // session manager on every call.
        EmptyRequest emptyRequest = new EmptyRequest(sessionManager);
        ContextHolder storage = this.coreComponent.getStorage();
        Preconditions.checkNotNull(storage,
                "Cannot return null from a non-@Nullable component method");
        return new LeaguesNavPresenter(campaignListRequest, emptyRequest,
                storage);
    }

    public TeamsFormPresenter createFormViewModel() {
        return new TeamsFormPresenter(this.formProvider.get(), this.oddsProvider.get());
    }

    public static class MatchCoreProvider implements Provider<ApiProvider> {
        public final AppComponent coreComponent;

        public MatchCoreProvider(AppComponent coreComponent) {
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

    public static final class MatchComponentBuilder {
        /**
         * Fields stay null until their setter is called; build() decides which nulls it allows.
         */
        public MatchRequestModule moduleSetter;
        public MatchModule matchModuleSetter;
        public AppComponent coreSetter;

        public MatchComponentBuilder() {
        }

        public MatchComponentBuilder moduleSetter(MatchRequestModule module) {
            // Setters reject null at once with a bare NullPointerException, so a null field in
            // build() means that setter was never called.
            if (module == null) {
                throw new NullPointerException();
            }
            this.moduleSetter = module;
            return this;
        }

        public MatchComponentBuilder matchModuleSetter(MatchModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            this.matchModuleSetter = module;
            return this;
        }

        public MatchComponentBuilder coreSetter(AppComponent component) {
            if (component == null) {
                throw new NullPointerException();
            }
            this.coreSetter = component;
            return this;
        }

        public MatchDependencies build() {
            // Only the request module has a default. For example, builder().coreSetter(c).build()
            // without matchModuleSetter fails at the next check with IllegalStateException.
            if (moduleSetter == null) {
                this.moduleSetter = new MatchRequestModule();
            }
            Preconditions.checkBuilderRequirement(matchModuleSetter, MatchModule.class);
            Preconditions.checkBuilderRequirement(coreSetter, AppComponent.class);
            // Each build() creates a new component with its own memoized requests, returned typed
            // as MatchDependencies.
            return new MatchComponent(moduleSetter, matchModuleSetter, coreSetter);
        }
    }
}
