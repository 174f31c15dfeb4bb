/*
 * Request typed to Catalog, the result of getTeamDetails, that keeps its ApiProvider in a final
 * field.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.Catalog;

public class FooterRequest implements Request<Catalog> {

    public final ApiProvider api;

    public FooterRequest(ApiProvider api) {

        this.api = api;
    }
}
