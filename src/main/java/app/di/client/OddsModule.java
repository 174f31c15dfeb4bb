package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.PageRequest;

/**
 * Builds the request object of the result details screen (OddsComponent).
 */
public class OddsModule {

    /**
     * Returns a new PageRequest on every call; nothing is cached here.
     */
    public PageRequest providePageRequest(ApiProvider api) {
        return new PageRequest(api);
    }
}
