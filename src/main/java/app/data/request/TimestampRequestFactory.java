package app.data.request;

import app.data.api.ApiProvider;

/**
 * Dagger factory that creates a new TimestampRequest, and with it a new date formatter, on every
 * get call. It uses the ApiProvider the Provider yields at that time.
 */
public final class TimestampRequestFactory implements dagger.internal.Factory<TimestampRequest> {
    public final javax.inject.Provider<ApiProvider> provider;

    public TimestampRequestFactory(javax.inject.Provider<ApiProvider> provider) {
        this.provider = provider;
    }

    @Override public TimestampRequest get() {
        return new TimestampRequest(provider.get());
    }

}
