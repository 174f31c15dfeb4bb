/*
 * Lets a Dagger graph obtain a SummaryListRequest lazily from MatchRequestModule. Each get() pulls
 * the ApiProvider and passes it straight through, so this factory adds no caching of its own.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.SummaryListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a SummaryListRequest from the module and the injected ApiProvider on every get().
 */
public final class SummaryListRequestFactory implements Factory<SummaryListRequest> {
    public final MatchRequestModule module;
    public final Provider<ApiProvider> apiProvider;

    public SummaryListRequestFactory(MatchRequestModule module, Provider<ApiProvider> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public SummaryListRequest get() {
        // The module call happens only after apiProvider.get() returns, and a null result throws
        // instead of reaching the caller.
        return Preconditions.checkNotNull(module.provideSummaryListRequest(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
