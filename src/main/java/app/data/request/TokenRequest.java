/*
 * Request typed to String that keeps an ApiProvider in a reassignable field.
 */
package app.data.request;

import app.data.api.ApiProvider;

public class TokenRequest implements Request<String> {

    public ApiProvider api;

    public TokenRequest(ApiProvider api) {

        this.api = api;
    }
}
