/*
 * Request typed to Void that stores an ApiProvider; SendRequestFactory builds it.
 */
package app.data.request;

import app.data.api.ApiProvider;

public class SendRequest implements Request<Void> {

    public ApiProvider api;

    public SendRequest(ApiProvider api) {

        this.api = api;
    }
}
