/*
 * Dagger Factory: get() pulls an ApiProvider from apiProvider and returns what
 * MatchDetailsModule.provideConfigRequest builds from it, a new ConfigRequest each time.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.ConfigRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a ConfigRequest from the module and the injected ApiProvider on every get().
 */
public final class ConfigRequestFactory implements Factory<ConfigRequest> {
    public final MatchDetailsModule module;
    public final Provider<ApiProvider> apiProvider;

    public ConfigRequestFactory(MatchDetailsModule module, Provider<ApiProvider> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public ConfigRequest get() {
        // provideConfigRequest as shown always returns a new object, so this check passes; a null
        // result would throw NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideConfigRequest(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
