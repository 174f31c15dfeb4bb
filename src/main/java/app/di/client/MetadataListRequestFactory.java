/*
 * Dagger Factory: get() obtains an ApiProvider from apiProvider, passes it to
 * RequestModule.provideMetadataListRequest and returns that result, holding no instance between
 * calls.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.MetadataListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a MetadataListRequest from the module and the injected ApiProvider on every get().
 */
public final class MetadataListRequestFactory implements Factory<MetadataListRequest> {
    public final RequestModule module;
    public final Provider<ApiProvider> apiProvider;

    public MetadataListRequestFactory(RequestModule module, Provider<ApiProvider> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public MetadataListRequest get() {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message, so callers of get() never receive null.
        return Preconditions.checkNotNull(module.provideMetadataListRequest(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
