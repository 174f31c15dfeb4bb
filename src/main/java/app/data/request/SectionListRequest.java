/*
 * Typed to a MatchSummary list like PromoListRequest, it stores only a final ApiProvider.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.MatchSummary;

import java.util.List;

public class SectionListRequest implements Request<List<MatchSummary>> {

    public final ApiProvider api;

    public SectionListRequest(ApiProvider api) {

        this.api = api;
    }
}
