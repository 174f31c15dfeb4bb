/*
 * Request typed to String, like TokenRequest, that stores its ApiProvider in a mutable field.
 */
package app.data.request;

import app.data.api.ApiProvider;

public class UrlRequest implements Request<String> {

    public ApiProvider api;

    public UrlRequest(ApiProvider api) {

        this.api = api;
    }
}
