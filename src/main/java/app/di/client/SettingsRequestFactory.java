/*
 * Lets a Dagger graph obtain a SettingsRequest lazily. It shares its module type with
 * SectionListRequestFactory, so one MatchDetailsModule instance can back both, while each factory
 * resolves its own ApiProvider on every call.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.SettingsRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a SettingsRequest from the module and the injected ApiProvider on every get().
 */
public final class SettingsRequestFactory implements Factory<SettingsRequest> {
    public final MatchDetailsModule module;
    public final Provider<ApiProvider> apiProvider;

    public SettingsRequestFactory(MatchDetailsModule module, Provider<ApiProvider> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public SettingsRequest get() {
        // The provider is read before the module runs, and a null result throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideSettingsRequest(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
