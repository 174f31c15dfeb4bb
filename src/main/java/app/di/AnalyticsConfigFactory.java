/*
 * Supplies the PurchaseTracker built by AppModule.provideConfig and throws NullPointerException
 * rather than returning null; DaggerAppComponent wraps it in DoubleCheck so one instance is kept.
 */
package app.di;

import app.data.media.PurchaseTracker;

import dagger.internal.Factory;

public final class AnalyticsConfigFactory
    implements Factory<PurchaseTracker> {
  public final AppModule module;

  public AnalyticsConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PurchaseTracker get() {
    PurchaseTracker config = module.provideConfig();
    if (config == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return config;
  }
}
