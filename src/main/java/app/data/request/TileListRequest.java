/*
 * Request typed to a League list, the result of getLeagueTable, that keeps a final ApiProvider.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.League;

import java.util.List;

public class TileListRequest implements Request<List<League>> {

    public final ApiProvider api;

    public TileListRequest(ApiProvider api) {

        this.api = api;
    }
}
