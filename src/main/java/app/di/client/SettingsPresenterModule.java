package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.CatalogRequest;

/**
 * Builds the request object of the settings screen.
 */
public class SettingsPresenterModule {

    /**
     * A new CatalogRequest on every call, bound to the given ApiProvider.
     */
    public CatalogRequest provideCatalogRequest(ApiProvider api) {
        return new CatalogRequest(api);
    }
}
