/*
 * Dagger factory that builds a new FootballRepositoryImpl on each get() call, from the Context and
 * ServiceClient its two providers supply.
 */
package app.data.repository;

import android.content.Context;

import app.network.cache.ServiceClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextStoreFactory implements Factory<FootballRepositoryImpl> {
  public final Provider<Context> contextProvider;
  public final Provider<ServiceClient> helperProvider;

  public ContextStoreFactory(Provider<Context> contextProvider, Provider<ServiceClient> helperProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public FootballRepositoryImpl get() {
    // Both providers are resolved again on every call and nothing is cached here, so each get()
    // returns a distinct repository instance.
    return new FootballRepositoryImpl(contextProvider.get(), helperProvider.get());
  }
}
