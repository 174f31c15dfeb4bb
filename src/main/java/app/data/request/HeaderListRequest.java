/*
 * Request typed to a list of Header; it has no fields or methods.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.Header;

import java.util.List;

public class HeaderListRequest implements Request<List<Header>> {

    public HeaderListRequest(ApiProvider api) {
    }
}
