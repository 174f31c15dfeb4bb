/*
 * Dagger factory that asks ClientModule for a ConfigLoader on each get call. It passes the
 * ApiProvider the Provider currently supplies and rejects a null result before returning.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.ConfigLoader;

public final class ClientModuleFactory implements dagger.internal.Factory<ConfigLoader> {
    public final ClientModule module;
    public final javax.inject.Provider<ApiProvider> contextProvider;

    public ClientModuleFactory(ClientModule module, javax.inject.Provider<ApiProvider> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override public ConfigLoader get() {
        ConfigLoader loader = module.provideConfigLoader(contextProvider.get());
        // If the module returns null, this throws NullPointerException with this message.
        // provideConfigLoader always builds a new object, so here the check passes.
        dagger.internal.Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }

}
