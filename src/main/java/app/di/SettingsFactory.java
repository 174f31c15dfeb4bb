/*
 * Supplies the Marker from AppModule.provideSettings, which is a NoOpAnalytics in the base module,
 * and throws NullPointerException instead of returning null.
 */
package app.di;

import app.data.media.Marker;

import dagger.internal.Factory;

public final class SettingsFactory implements Factory<Marker> {
  public final AppModule module;

  public SettingsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Marker get() {
    Marker settings = module.provideSettings();
    if (settings == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return settings;
  }
}
