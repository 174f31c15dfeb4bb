/*
 * Request typed to Config, the result of getMatchDetails, that keeps its ApiProvider in a mutable
 * field.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.Config;

public class ConfigRequest implements Request<Config> {

    public ApiProvider api;

    public ConfigRequest(ApiProvider api) {

        this.api = api;
    }
}
