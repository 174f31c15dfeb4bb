/*
 * Wires the application's object graph. initialize creates a provider for each dependency and
 * passes earlier providers into later factories, and the AppComponent getters return those
 * providers' values. Providers wrapped in DoubleCheck create their object on the first get and
 * reuse it afterwards. The ServiceClient, repository and three request providers are bare
 * factories that build new objects when asked, though the cached session provider limits how often
 * the repository is fetched. The only way to create the component is through Builder, which
 * requires a ProductionModule.
 */
package app.di;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import app.analytics.AnalyticsService;
import app.data.api.ApiProvider;
import app.data.request.SendRequest;
import app.data.request.SendRequestFactory;
import app.data.request.SignInRequest;
import app.data.request.SignInRequestFactory;
import app.data.request.TimestampRequest;
import app.data.request.TimestampRequestFactory;
import app.data.media.AnalyticsTracker;
import app.data.media.ContextHolder;
import app.data.media.Marker;
import app.data.media.PurchaseTracker;
import app.data.media.SubscriptionChecker;
import app.data.repository.ContextStoreFactory;
import app.data.repository.FootballRepositoryImpl;
import app.network.cache.ServiceClient;
import app.network.cache.ServiceClientFactory;

import dagger.internal.DoubleCheck;

import java.io.File;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerAppComponent implements AppComponent {
  public Provider<Context> appContextProvider;

  public Provider<File> cacheDirProvider;

  public Provider<ServiceClient> serviceClientProvider;

  public Provider<FootballRepositoryImpl> sessionProvider;

  public Provider<ApiProvider> sessionStoreProvider;

  public Provider<Tracker> trackerProvider;

  public Provider<AnalyticsTracker> trackerWrapperProvider;

  public Provider<PurchaseTracker> configProvider;

  public Provider<EventBus> eventBusProvider;

  public Provider<SubscriptionChecker> deviceHelperProvider;

  public Provider<ContextHolder> storageProvider;

  public Provider<Marker> settingsProvider;

  public Provider<SendRequest> sessionLoaderProvider;

  public Provider<TimestampRequest> sessionDataProvider;

  public Provider<SignInRequest> sessionCacheProvider;

  public Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Private, so Builder.build is the only entry point and the module has always passed its null
   * check.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory stores the provider reference it receives, so a provider must be
   * assigned before the line that passes it on. Moving an assignment below its first use would
   * hand a null to that factory and fail on the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    DoubleCheck.provider(new ApplicationFactory(builder.appModule));
    this.appContextProvider = DoubleCheck.provider(new AppContextFactory(builder.appModule));
    this.cacheDirProvider =
        DoubleCheck.provider(new CacheDirFactory(builder.appModule, appContextProvider));
    // Not cached: each get builds a new ServiceClient with its own OkHttp client. Within this
    // component it is passed only to ContextStoreFactory.
    this.serviceClientProvider =
        new ServiceClientFactory(cacheDirProvider, appContextProvider);
    this.sessionProvider = new ContextStoreFactory(appContextProvider, serviceClientProvider);
    // Cached, so the repository taken from sessionProvider is fetched once and shared by
    // getSessionManager and the three request factories below.
    this.sessionStoreProvider =
        DoubleCheck.provider(new SessionFactory(builder.appModule, sessionProvider));
    this.trackerProvider = DoubleCheck.provider(new TrackerFactory(builder.appModule));
    this.trackerWrapperProvider =
        DoubleCheck.provider(new TrackerWrapperFactory(builder.appModule, trackerProvider));
    this.configProvider = DoubleCheck.provider(new AnalyticsConfigFactory(builder.appModule));
    this.eventBusProvider = DoubleCheck.provider(new EventBusFactory(builder.appModule));
    this.deviceHelperProvider =
        DoubleCheck.provider(new DeviceHelperFactory(builder.appModule, appContextProvider));
    this.storageProvider =
        DoubleCheck.provider(new StorageFactory(builder.appModule, appContextProvider));
    this.settingsProvider = DoubleCheck.provider(new SettingsFactory(builder.appModule));
    // All three use the cached session store, so they work against the same ApiProvider instance
    // even though they are not cached themselves.
    this.sessionLoaderProvider = new SendRequestFactory(sessionStoreProvider);
    this.sessionDataProvider = new TimestampRequestFactory(sessionStoreProvider);
    this.sessionCacheProvider = new SignInRequestFactory(sessionStoreProvider);
    // Cached, so the AnalyticsService and the loader, data and cache values it received on its
    // first get stay fixed for the life of the component.
    this.analyticsServiceProvider =
        DoubleCheck.provider(
            new AnalyticsServiceFactory(
                builder.appModule,
                appContextProvider,
                trackerWrapperProvider,
                configProvider,
                settingsProvider,
                sessionLoaderProvider,
                sessionDataProvider,
                sessionCacheProvider));
  }

  @Override
  public EventBus getEventBus() {
    return eventBusProvider.get();
  }

  @Override
  public SubscriptionChecker getDeviceHelper() {
    return deviceHelperProvider.get();
  }

  @Override
  public AnalyticsService getAnalyticsService() {
    return analyticsServiceProvider.get();
  }

  @Override
  public AnalyticsTracker getTrackerWrapper() {
    return trackerWrapperProvider.get();
  }

  @Override
  public ContextHolder getStorage() {
    return storageProvider.get();
  }

  @Override
  public ApiProvider getSessionManager() {
    return sessionStoreProvider.get();
  }

  @Override
  public PurchaseTracker getConfig() {
    return configProvider.get();
  }

  /**
   * Collects the single required module before the component is constructed.
   */
  public static final class Builder {
    public ProductionModule appModule;

    private Builder() {}

    /**
     * Fails fast if appModule was never called, and names ProductionModule in the message.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(ProductionModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null immediately, so build's check only catches the case where no module was set;
     * returns this for chaining.
     */
    public Builder appModule(ProductionModule appModule) {
      if (appModule == null) {
        throw new NullPointerException();
      }
      this.appModule = appModule;
      return this;
    }
  }
}
