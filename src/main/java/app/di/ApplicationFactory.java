/*
 * Returns the App held by the module and throws NullPointerException if the module was built with
 * a null App.
 */
package app.di;

import app.core.App;

import dagger.internal.Factory;

public final class ApplicationFactory implements Factory<App> {
  public final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    App application = module.application;
    if (application == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return application;
  }
}
