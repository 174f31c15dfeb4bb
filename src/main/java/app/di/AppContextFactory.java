/*
 * Supplies the application Context by calling getApplicationContext on the module's App and
 * rejecting null; the other Context-taking factories receive this provider through
 * DaggerAppComponent.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;

public final class AppContextFactory implements Factory<Context> {
  public final AppModule module;

  public AppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context appContext = module.application.getApplicationContext();
    if (appContext == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return appContext;
  }
}
