package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.BundleRequest;

/**
 * Builds the request object of the full history screen (StandingsComponent).
 */
public class StandingsModule {

    /**
     * Builds a new BundleRequest bound to the given ApiProvider on every call.
     */
    public BundleRequest provideBundleRequest(ApiProvider api) {
        return new BundleRequest(api);
    }
}
