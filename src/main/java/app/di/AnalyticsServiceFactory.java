/*
 * Builds the AnalyticsService by taking one value from each of seven providers and passing them,
 * in parameter order, to AppModule.provideAnalyticsService. No provider is read until get runs, so
 * every dependency is resolved at that moment. In DaggerAppComponent the loader, data and cache
 * providers are plain factories, while the rest are cached, and this factory is itself cached.
 */
package app.di;

import android.content.Context;

import app.analytics.AnalyticsService;
import app.data.request.SendRequest;
import app.data.request.SignInRequest;
import app.data.request.TimestampRequest;
import app.data.media.AnalyticsTracker;
import app.data.media.Marker;
import app.data.media.PurchaseTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsServiceFactory
    implements Factory<AnalyticsService> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AnalyticsTracker> trackerWrapperProvider;

  public final Provider<PurchaseTracker> configProvider;

  public final Provider<Marker> settingsProvider;

  public final Provider<SendRequest> loaderProvider;

  public final Provider<TimestampRequest> dataProvider;

  public final Provider<SignInRequest> cacheProvider;

  public AnalyticsServiceFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<AnalyticsTracker> trackerWrapperProvider,
      Provider<PurchaseTracker> configProvider,
      Provider<Marker> settingsProvider,
      Provider<SendRequest> loaderProvider,
      Provider<TimestampRequest> dataProvider,
      Provider<SignInRequest> cacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackerWrapperProvider = trackerWrapperProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.loaderProvider = loaderProvider;
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AnalyticsService get() {
    // ProductionModule overrides provideAnalyticsService to return a BillingManager, and
    // DaggerAppComponent.Builder accepts only a ProductionModule, so inside the component this
    // yields that subclass.
    AnalyticsService analyticsService =
        module.provideAnalyticsService(
            contextProvider.get(),
            trackerWrapperProvider.get(),
            configProvider.get(),
            settingsProvider.get(),
            loaderProvider.get(),
            dataProvider.get(),
            cacheProvider.get());
    // A null from an overriding module stops here instead of reaching callers of
    // getAnalyticsService.
    if (analyticsService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return analyticsService;
  }
}
