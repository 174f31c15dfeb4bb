/*
 * Request typed to PageLayout, the result of getResultDetails, with a reassignable ApiProvider
 * field.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.PageLayout;

public class PageRequest implements Request<PageLayout> {

    public ApiProvider api;

    public PageRequest(ApiProvider api) {
        this.api = api;
    }
}
