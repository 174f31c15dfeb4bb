package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.TagListRequest;

/**
 * Builds the request object of the results tab (DaggerResultsComponent).
 */
public class ResultsModule {

    /**
     * New per call; DaggerResultsComponent's DoubleCheck makes one per component.
     */
    public TagListRequest provideTagListRequest(ApiProvider api) {
        return new TagListRequest(api);
    }
}
