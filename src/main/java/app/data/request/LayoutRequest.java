/*
 * Request typed to Layout2, the result of getLeagueStats, that keeps a final ApiProvider.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.Layout2;

public class LayoutRequest implements Request<Layout2> {

    public final ApiProvider api;

    public LayoutRequest(ApiProvider api) {
        this.api = api;
    }
}
