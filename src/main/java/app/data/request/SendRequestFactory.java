package app.data.request;

import app.data.api.ApiProvider;

/**
 * Creates a new SendRequest on every get() call.
 */
public final class SendRequestFactory implements e.b.b_2 {
    public final g.a.a_2<ApiProvider> provider;

    public SendRequestFactory(g.a.a_2<ApiProvider> provider) {
        this.provider = provider;
    }

    @Override public Object get() {
        return new SendRequest(provider.get());
    }

}
