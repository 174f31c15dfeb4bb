/*
 * Holds an ApiProvider for a Request typed to Bundle2, the result of getLeagueDetails.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.Bundle2;

public class BundleRequest implements Request<Bundle2> {

    public final ApiProvider api;

    public BundleRequest(ApiProvider api) {

        this.api = api;
    }
}
