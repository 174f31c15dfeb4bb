package app.data.request;

import app.data.api.ApiProvider;

/**
 * Creates a new TimestampRequest on every get() call.
 */
public final class TimestampRequestFactory implements e.b.b_2 {
    public final g.a.a_2<ApiProvider> provider;

    public TimestampRequestFactory(g.a.a_2<ApiProvider> provider) {
        this.provider = provider;
    }

    @Override public Object get() {
        return new TimestampRequest(provider.get());
    }

}
