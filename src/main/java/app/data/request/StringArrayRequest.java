/*
 * Request typed to a String array, the result type of openTutorial, with a reassignable
 * ApiProvider.
 */
package app.data.request;

import app.data.api.ApiProvider;

public class StringArrayRequest implements Request<String[]> {

    public ApiProvider api;

    public StringArrayRequest(ApiProvider api) {

        this.api = api;
    }
}
