/*
 * Implements the raw Request type, with no type argument, and holds an ApiProvider.
 */
package app.data.request;

import app.data.api.ApiProvider;

public class EmptyRequest implements Request {

    public final ApiProvider api;

    public EmptyRequest(ApiProvider api) {
        this.api = api;
    }
}
