/*
 * Creates the Google Analytics Tracker from the R.xml.app_tracker configuration, using the
 * module's App as the context. Unlike the other factories, it does not go through an AppModule
 * method. The component caches it, so newTracker runs only once.
 */
package app.di;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.welritix.apps.android.football.R;

import dagger.internal.Factory;

public final class TrackerFactory implements Factory<Tracker> {
  public final AppModule module;

  public TrackerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    Tracker tracker = GoogleAnalytics.getInstance(module.application).newTracker(R.xml.app_tracker);
    if (tracker == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return tracker;
  }
}
