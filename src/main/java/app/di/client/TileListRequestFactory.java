/*
 * Lets a Dagger graph obtain a TileListRequest from MatchRequestModule. Every get() resolves the
 * ApiProvider and asks the module again, and nothing here remembers earlier results.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.TileListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a TileListRequest from the module and the injected ApiProvider on every get().
 */
public final class TileListRequestFactory implements Factory<TileListRequest> {
    public final MatchRequestModule module;
    public final Provider<ApiProvider> apiProvider;

    public TileListRequestFactory(MatchRequestModule module, Provider<ApiProvider> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public TileListRequest get() {
        // Because the module is not shown to return a fresh object, check it before assuming calls
        // are independent; null throws here.
        return Preconditions.checkNotNull(module.provideTileListRequest(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
