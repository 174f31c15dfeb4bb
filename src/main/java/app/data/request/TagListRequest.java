/*
 * Has the same result type as SummaryListRequest, a LeagueResult list, but its ApiProvider field
 * is not final.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.LeagueResult;

import java.util.List;

public class TagListRequest implements Request<List<LeagueResult>> {

    public ApiProvider api;

    public TagListRequest(ApiProvider api) {

        this.api = api;
    }
}
