/*
 * Lets a Dagger graph obtain a SectionListRequest lazily: get() resolves the ApiProvider first and
 * then delegates construction to MatchDetailsModule, so whether calls share an object depends on
 * that module and on any wrapper around this factory.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.SectionListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a SectionListRequest from the module and the injected ApiProvider on every get().
 */
public final class SectionListRequestFactory implements Factory<SectionListRequest> {
    public final MatchDetailsModule module;
    public final Provider<ApiProvider> apiProvider;

    public SectionListRequestFactory(MatchDetailsModule module, Provider<ApiProvider> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public SectionListRequest get() {
        // A null from the module is turned into a NullPointerException carrying this message
        // rather than returned.
        return Preconditions.checkNotNull(module.provideSectionListRequest(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
