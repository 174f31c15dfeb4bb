/*
 * Provides a ConfigLoader wrapping the given ApiProvider; ClientModuleFactory calls it for each
 * instance.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.ConfigLoader;

public class ClientModule {

    public ConfigLoader provideConfigLoader(ApiProvider context) {
        return new ConfigLoader(context);
    }

}
