/*
 * Dagger Factory: get() fetches an ApiProvider on each call and hands it to
 * MatchRequestModule.provideGroupRequest, which builds a new GroupRequest every time.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.GroupRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a GroupRequest from the module and the injected ApiProvider on every get().
 */
public final class GroupRequestFactory implements Factory<GroupRequest> {
    public final MatchRequestModule module;
    public final Provider<ApiProvider> apiProvider;

    public GroupRequestFactory(MatchRequestModule module, Provider<ApiProvider> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public GroupRequest get() {
        // Throws NullPointerException with this message on a null result; with the module as
        // shown, a new object is always returned.
        return Preconditions.checkNotNull(module.provideGroupRequest(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
