/*
 * Request typed to Void that keeps an ApiProvider and a yyyy-MM-dd formatter in the default
 * locale, the same formatter DateRequest builds; TimestampRequestFactory creates it.
 */
package app.data.request;

import app.data.api.ApiProvider;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimestampRequest implements Request<Void> {

    public SimpleDateFormat dateFormat;
    public ApiProvider api;

    public TimestampRequest(ApiProvider api) {

        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        this.api = api;
    }
}
