/*
 * Request typed to a LeagueResult list, as getLeagueResults and getResults emit it, that keeps a
 * final ApiProvider.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.LeagueResult;

import java.util.List;

public class SummaryListRequest implements Request<List<LeagueResult>> {

    public final ApiProvider api;

    public SummaryListRequest(ApiProvider api) {

        this.api = api;
    }
}
