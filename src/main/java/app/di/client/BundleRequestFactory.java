/*
 * Dagger Factory: get() asks apiProvider for an ApiProvider, hands it to
 * StandingsModule.provideBundleRequest and returns the result, keeping no instance between calls.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.BundleRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a BundleRequest from the module and the injected ApiProvider on every get().
 */
public final class BundleRequestFactory implements Factory<BundleRequest> {
    public final StandingsModule module;
    public final Provider<ApiProvider> apiProvider;

    public BundleRequestFactory(StandingsModule module, Provider<ApiProvider> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public BundleRequest get() {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so get() never yields null.
        return Preconditions.checkNotNull(module.provideBundleRequest(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
