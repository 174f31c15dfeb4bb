/*
 * Request typed to a MatchSummary list, as getLeagueStandings and getTeamResults return it, that
 * keeps a final ApiProvider.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.MatchSummary;

import java.util.List;

public class PromoListRequest implements Request<List<MatchSummary>> {

    public final ApiProvider api;

    public PromoListRequest(ApiProvider api) {

        this.api = api;
    }
}
