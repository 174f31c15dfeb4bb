/*
 * Request typed to a LeagueForm list, the result of getLeagueForms, that keeps its ApiProvider in
 * a final field.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.LeagueForm;

import java.util.List;

public class ItemListRequest implements Request<List<LeagueForm>> {

    public final ApiProvider api;

    public ItemListRequest(ApiProvider api) {

        this.api = api;
    }
}
