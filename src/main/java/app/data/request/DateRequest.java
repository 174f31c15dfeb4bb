/*
 * Request typed to CacheSettings that keeps an ApiProvider and a yyyy-MM-dd formatter built once
 * per instance.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.CacheSettings;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateRequest implements Request<CacheSettings> {

    public SimpleDateFormat dateFormat;
    public final ApiProvider api;

    public DateRequest(ApiProvider api) {
        // The formatter uses the device default locale. SimpleDateFormat is not thread-safe, so
        // one instance should not be shared across threads.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        this.api = api;
    }
}
