/*
 * Request typed to TeamDetail, the result of getTeam, that keeps its ApiProvider in a final field.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.TeamDetail;

public class SettingsRequest implements Request<TeamDetail> {

    public final ApiProvider api;

    public SettingsRequest(ApiProvider api) {

        this.api = api;
    }
}
