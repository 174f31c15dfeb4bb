/*
 * Turns one ApiProvider into the request objects of the info screens. Each provide method keeps no
 * state and returns a new instance on every call, so any reuse must come from whoever calls it.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.MetadataListRequest;
import app.data.request.TokenRequest;
import app.data.request.UrlRequest;

/**
 * Builds the request objects of the info screens (HeaderComponent, TeamStatsComponent).
 */
public class RequestModule {

    public TokenRequest provideTokenRequest(ApiProvider api) {
        return new TokenRequest(api);
    }

    public UrlRequest provideUrlRequest(ApiProvider api) {
        return new UrlRequest(api);
    }

    public MetadataListRequest provideMetadataListRequest(ApiProvider api) {
        return new MetadataListRequest(api);
    }
}
