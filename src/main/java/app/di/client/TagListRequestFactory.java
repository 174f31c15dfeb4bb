/*
 * Lets a Dagger graph obtain a TagListRequest for the results tab. DaggerResultsComponent wraps
 * this factory in DoubleCheck, so there the module runs once per component instead of on every
 * get().
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.TagListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a TagListRequest from the module and the injected ApiProvider on every get().
 */
public final class TagListRequestFactory implements Factory<TagListRequest> {
    public final ResultsModule module;
    public final Provider<ApiProvider> apiProvider;

    public TagListRequestFactory(ResultsModule module, Provider<ApiProvider> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public TagListRequest get() {
        // ResultsModule always constructs a new TagListRequest, so this null check cannot fail.
        return Preconditions.checkNotNull(module.provideTagListRequest(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
