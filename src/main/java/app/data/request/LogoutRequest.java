/*
 * Request typed to Void that keeps its ApiProvider in a reassignable field.
 */
package app.data.request;

import app.data.api.ApiProvider;

public class LogoutRequest implements Request<Void> {

    public ApiProvider api;

    public LogoutRequest(ApiProvider api) {

        this.api = api;
    }
}
