package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.ConfigLoader;

/**
 * Dagger-style factory that builds a ConfigLoader from the module and the injected ApiProvider.
 */
public final class ClientModuleFactory implements e.b.b_2 {
    public final ClientModule module;
    public final g.a.a_2<ApiProvider> contextProvider;

    public ClientModuleFactory(ClientModule module, g.a.a_2<ApiProvider> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override public Object get() {
        ConfigLoader loader = module.provideConfigLoader(contextProvider.get());
        // Fails fast if the module returns null, because this provider is not marked nullable.
        b.y.y.b(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }

}
