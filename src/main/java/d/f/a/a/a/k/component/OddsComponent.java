/*
 * Produces result-detail presenters backed by one PageRequest per component. The constructor
 * passes a session-manager provider to PageRequestFactory and wraps the factory in DoubleCheck, so
 * the request is built on the first createOddsViewModel call and shared by every presenter made
 * later.
 */
package d.f.a.a.a.k.component;

import app.data.api.ApiProvider;
import app.data.request.PageRequest;
import app.di.AppComponent;
import app.di.client.OddsModule;
import app.di.client.PageRequestFactory;
import app.results.presenter.ResultDetailsPresenter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class OddsComponent implements OddsDependencies {

    public final AppComponent coreComponent;
    public Provider<ApiProvider> coreProvider;
    public Provider<PageRequest> oddsProvider;

    public OddsComponent(OddsModule oddsModule, AppComponent coreComponent) {
        this.coreComponent = coreComponent;

        // Set before the factory line, which captures this provider's value.
        coreProvider = new OddsCoreProvider(coreComponent);
        oddsProvider = DoubleCheck.provider(new PageRequestFactory(oddsModule, coreProvider));
    }

    public ResultDetailsPresenter createOddsViewModel() {
        // Each call returns a new presenter, and all of them hold the same memoized PageRequest.
        return new ResultDetailsPresenter(
                this.oddsProvider.get());
    }

    public static class OddsCoreProvider implements Provider<ApiProvider> {
        public final AppComponent coreComponent;

        public OddsCoreProvider(AppComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public ApiProvider get() {
            // Throws NullPointerException instead of returning a null session manager.
            ApiProvider sessionManager = this.coreComponent.getSessionManager();
            Preconditions.checkNotNull(sessionManager,
                    "Cannot return null from a non-@Nullable component method");

            return sessionManager;
        }
    }
}
