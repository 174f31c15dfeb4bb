/*
 * Request typed to a Metadata list, matching getInfoMenu, that keeps its ApiProvider in a final
 * field.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.Metadata;

import java.util.List;

public class MetadataListRequest implements Request<List<Metadata>> {

    public final ApiProvider api;

    public MetadataListRequest(ApiProvider api) {

        this.api = api;
    }
}
