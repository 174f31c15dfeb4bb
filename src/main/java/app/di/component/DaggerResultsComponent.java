package app.di.component;

import app.data.api.ApiProvider;
import app.data.request.TagListRequest;
import app.di.AppComponent;
import app.di.client.ResultsModule;
import app.di.client.TagListRequestFactory;
import app.results.presenter.ResultsPresenter;
import d.f.a.a.a.k.component.CoreServiceProvider;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Supplies the results tab presenter, backed by one scoped TagListRequest per component.
 */
public final class DaggerResultsComponent implements ResultsComponent {

    public final AppComponent appComponent;
    /**
     * Not memoized itself; it is read only once, when resultsProvider first builds its request.
     */
    public Provider<ApiProvider> coreProvider;
    public Provider<TagListRequest> resultsProvider;

    public DaggerResultsComponent(ResultsModule resultsModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        // Must come before resultsProvider, whose factory captures it.
        coreProvider = new CoreServiceProvider(appComponent);
        // DoubleCheck builds the TagListRequest on the first get() and returns that instance
        // afterwards, locking so concurrent first calls still get one.
        resultsProvider = DoubleCheck.provider(new TagListRequestFactory(resultsModule, coreProvider));
    }

    /**
     * Each call returns a new presenter sharing the same memoized TagListRequest.
     */
    public ResultsPresenter presenter() {
        return new ResultsPresenter(this.resultsProvider.get());
    }
}
