/*
 * Request typed to a TeamDetail list, matching getTeamStandings, that keeps its ApiProvider in a
 * final field.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.TeamDetail;

import java.util.List;

public class OfferListRequest implements Request<List<TeamDetail>> {

    public final ApiProvider api;

    public OfferListRequest(ApiProvider api) {

        this.api = api;
    }
}
