/*
 * Builds the ContextHolder by passing the shared application Context to AppModule.provideStorage
 * and refusing a null result. Each get makes a new holder, but DaggerAppComponent caches this
 * provider so the app sees one.
 */
package app.di;

import android.content.Context;

import app.data.media.ContextHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageFactory implements Factory<ContextHolder> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public StorageFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextHolder get() {
    ContextHolder storage = module.provideStorage(contextProvider.get());
    if (storage == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return storage;
  }
}
