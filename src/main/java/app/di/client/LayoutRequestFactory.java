/*
 * Dagger Factory: get() reads an ApiProvider from apiProvider and returns the new LayoutRequest
 * that MatchRequestModule.provideLayoutRequest builds around it, without caching.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.LayoutRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a LayoutRequest from the module and the injected ApiProvider on every get().
 */
public final class LayoutRequestFactory implements Factory<LayoutRequest> {
    public final MatchRequestModule module;
    public final Provider<ApiProvider> apiProvider;

    public LayoutRequestFactory(MatchRequestModule module, Provider<ApiProvider> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public LayoutRequest get() {
        // A null from the module would surface here as a NullPointerException with this message
        // rather than reaching the caller.
        return Preconditions.checkNotNull(module.provideLayoutRequest(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
