package app.data.request;

import app.data.api.ApiProvider;

/**
 * Dagger factory that returns a fresh SignInRequest on each get call. It fetches the ApiProvider
 * from the Provider every time, so each instance receives whatever the Provider supplies then.
 */
public final class SignInRequestFactory implements dagger.internal.Factory<SignInRequest> {
    public final javax.inject.Provider<ApiProvider> provider;

    public SignInRequestFactory(javax.inject.Provider<ApiProvider> provider) {
        this.provider = provider;
    }

    @Override public SignInRequest get() {
        return new SignInRequest(provider.get());
    }

}
