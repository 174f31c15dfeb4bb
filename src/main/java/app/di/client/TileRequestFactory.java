/*
 * Lets a Dagger graph obtain a TileRequest from the same module type as the tile list and summary
 * factories, each of which resolves its own ApiProvider per call.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.TileRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a TileRequest from the module and the injected ApiProvider on every get().
 */
public final class TileRequestFactory implements Factory<TileRequest> {
    public final MatchRequestModule module;
    public final Provider<ApiProvider> apiProvider;

    public TileRequestFactory(MatchRequestModule module, Provider<ApiProvider> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public TileRequest get() {
        // The order is fixed: the provider first, then the module, then the null check, which
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideTileRequest(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
