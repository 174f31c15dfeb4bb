package app.data.request;

import app.data.api.ApiProvider;

/**
 * Creates a new SignInRequest on every get() call.
 */
public final class SignInRequestFactory implements e.b.b_2 {
    public final g.a.a_2<ApiProvider> provider;

    public SignInRequestFactory(g.a.a_2<ApiProvider> provider) {
        this.provider = provider;
    }

    @Override public Object get() {
        return new SignInRequest(provider.get());
    }

}
