/*
 * Request typed to ItemGroup, the result of getSettings, that keeps its ApiProvider in a
 * reassignable field.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.ItemGroup;

public class CatalogRequest implements Request<ItemGroup> {

    public ApiProvider api;

    public CatalogRequest(ApiProvider api) {

        this.api = api;
    }
}
