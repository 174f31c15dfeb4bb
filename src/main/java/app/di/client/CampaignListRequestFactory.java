/*
 * Dagger Factory: each get() fetches an ApiProvider from apiProvider and passes it to
 * MatchRequestModule.provideCampaignListRequest, returning that result without caching it.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.CampaignListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a CampaignListRequest from the module and the injected ApiProvider on every get().
 */
public final class CampaignListRequestFactory implements Factory<CampaignListRequest> {
    public final MatchRequestModule module;
    public final Provider<ApiProvider> apiProvider;

    public CampaignListRequestFactory(MatchRequestModule module, Provider<ApiProvider> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public CampaignListRequest get() {
        // That module method returns a new CampaignListRequest, so with MatchRequestModule as
        // shown this check does not fire; a null would throw NullPointerException.
        return Preconditions.checkNotNull(module.provideCampaignListRequest(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
