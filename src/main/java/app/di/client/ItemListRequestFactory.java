/*
 * Dagger Factory: each get() obtains an ApiProvider and lets
 * MatchRequestModule.provideItemListRequest wrap it in a new ItemListRequest; nothing is kept
 * between calls.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.ItemListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a ItemListRequest from the module and the injected ApiProvider on every get().
 */
public final class ItemListRequestFactory implements Factory<ItemListRequest> {
    public final MatchRequestModule module;
    public final Provider<ApiProvider> apiProvider;

    public ItemListRequestFactory(MatchRequestModule module, Provider<ApiProvider> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public ItemListRequest get() {
        // checkNotNull passes the object through, or throws NullPointerException with this message
        // if the module returned null.
        return Preconditions.checkNotNull(module.provideItemListRequest(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
