/*
 * Resolves the HTTP cache directory by passing the shared Context to AppModule.provideCacheDir.
 * The component caches the result, so every ServiceClient it builds receives the same File.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class CacheDirFactory implements Factory<File> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public CacheDirFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    File cacheDir = module.provideCacheDir(contextProvider.get());
    if (cacheDir == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return cacheDir;
  }
}
