/*
 * Dagger factory that builds a new SendRequest on each get call. It takes the ApiProvider from the
 * injected Provider at that moment, not when the factory is built.
 */
package app.data.request;

import app.data.api.ApiProvider;

public final class SendRequestFactory implements dagger.internal.Factory<SendRequest> {
    public final javax.inject.Provider<ApiProvider> provider;

    public SendRequestFactory(javax.inject.Provider<ApiProvider> provider) {
        this.provider = provider;
    }

    @Override public SendRequest get() {
        return new SendRequest(provider.get());
    }

}
