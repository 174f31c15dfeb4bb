/*
 * Creates a new ServiceClient on each get from the cache-directory and Context providers, with no
 * caching or null check, so every call builds its own OkHttp client and Retrofit service.
 */
package app.network.cache;

import android.content.Context;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class ServiceClientFactory implements Factory<ServiceClient> {
  public final Provider<File> fileProvider;

  public final Provider<Context> contextProvider;

  public ServiceClientFactory(
      Provider<File> fileProvider, Provider<Context> contextProvider) {
    this.fileProvider = fileProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceClient get() {
    return new ServiceClient(fileProvider.get(), contextProvider.get());
  }
}
