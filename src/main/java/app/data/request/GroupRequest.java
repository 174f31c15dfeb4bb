/*
 * Request typed to Group with a final ApiProvider; unlike ConfigLoader, it has no fetch methods.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.Group;

public class GroupRequest implements Request<Group> {
    public final ApiProvider api;

    public GroupRequest(ApiProvider api) {

        this.api = api;
    }
}
