/*
 * Lets a Dagger graph obtain a TokenRequest from RequestModule. Each get() resolves a fresh
 * ApiProvider and receives a new TokenRequest, because the module constructs one on every call.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.TokenRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a TokenRequest from the module and the injected ApiProvider on every get().
 */
public final class TokenRequestFactory implements Factory<TokenRequest> {
    public final RequestModule module;
    public final Provider<ApiProvider> apiProvider;

    public TokenRequestFactory(RequestModule module, Provider<ApiProvider> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public TokenRequest get() {
        // RequestModule never returns null here, so the check serves only to keep the Factory
        // contract.
        return Preconditions.checkNotNull(module.provideTokenRequest(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
