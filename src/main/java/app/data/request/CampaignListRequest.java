/*
 * Keeps an ApiProvider in a final field, under a Request typed to a Campaign list, the type
 * getLeagues returns.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.Campaign;

import java.util.List;

public class CampaignListRequest implements Request<List<Campaign>> {

    public final ApiProvider api;

    public CampaignListRequest(ApiProvider api) {

        this.api = api;
    }
}
