/*
 * Dagger Factory: get() takes an ApiProvider from apiProvider, passes it to
 * SettingsPresenterModule.provideCatalogRequest and returns the result; nothing is cached between
 * calls.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.CatalogRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a CatalogRequest from the module and the injected ApiProvider on every get().
 */
public final class CatalogRequestFactory implements Factory<CatalogRequest> {
    public final SettingsPresenterModule module;
    public final Provider<ApiProvider> apiProvider;

    public CatalogRequestFactory(SettingsPresenterModule module, Provider<ApiProvider> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public CatalogRequest get() {
        // A null from the module makes checkNotNull throw a NullPointerException with this message
        // instead of returning null.
        return Preconditions.checkNotNull(module.provideCatalogRequest(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
