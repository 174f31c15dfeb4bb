/*
 * Wraps the Google Analytics Tracker in an AnalyticsTracker through
 * AppModule.provideTrackerWrapper and rejects null. The tracker provider is cached, so every
 * wrapper would share one Tracker. The component also caches this factory, so only one wrapper is
 * ever made.
 */
package app.di;

import com.google.android.gms.analytics.Tracker;

import app.data.media.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerWrapperFactory
    implements Factory<AnalyticsTracker> {
  public final AppModule module;

  public final Provider<Tracker> trackerProvider;

  public TrackerWrapperFactory(
      AppModule module, Provider<Tracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AnalyticsTracker get() {
    AnalyticsTracker trackerWrapper =
        module.provideTrackerWrapper(trackerProvider.get());
    if (trackerWrapper == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return trackerWrapper;
  }
}
