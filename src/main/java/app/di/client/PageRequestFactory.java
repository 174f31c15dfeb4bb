/*
 * Adapts OddsModule to Dagger's Factory contract, so a graph can ask for a PageRequest on demand
 * without constructing it up front.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.PageRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a PageRequest from the module and the injected ApiProvider on every get().
 */
public final class PageRequestFactory implements Factory<PageRequest> {
    public final OddsModule module;
    public final Provider<ApiProvider> apiProvider;

    public PageRequestFactory(OddsModule module, Provider<ApiProvider> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public PageRequest get() {
        // ApiProvider is resolved anew on each call; OddsModule always builds a new PageRequest,
        // so the null check here cannot fail.
        return Preconditions.checkNotNull(module.providePageRequest(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
