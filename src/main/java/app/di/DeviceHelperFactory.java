/*
 * Produces the SubscriptionChecker by passing the shared application Context to
 * AppModule.provideDeviceHelper, which creates a new checker on each call. The component wraps
 * this factory in DoubleCheck, so only the first get reaches the module.
 */
package app.di;

import android.content.Context;

import app.data.media.SubscriptionChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceHelperFactory implements Factory<SubscriptionChecker> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public DeviceHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionChecker get() {
    SubscriptionChecker deviceHelper =
        module.provideDeviceHelper(contextProvider.get());
    if (deviceHelper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return deviceHelper;
  }
}
