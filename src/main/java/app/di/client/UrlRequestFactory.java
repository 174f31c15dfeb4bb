/*
 * Lets a Dagger graph obtain a UrlRequest from RequestModule. Unless a caller memoizes this
 * factory, each get() yields a new UrlRequest built on a freshly resolved ApiProvider.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.UrlRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a UrlRequest from the module and the injected ApiProvider on every get().
 */
public final class UrlRequestFactory implements Factory<UrlRequest> {
    public final RequestModule module;
    public final Provider<ApiProvider> apiProvider;

    public UrlRequestFactory(RequestModule module, Provider<ApiProvider> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public UrlRequest get() {
        // The module always constructs a new UrlRequest, so this null check never throws.
        return Preconditions.checkNotNull(module.provideUrlRequest(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
