package app.data.repository;

import android.content.Context;

import app.network.cache.ServiceClient;

import e.b.b_2;

import g.a.a_2;

public final class ContextStoreFactory implements b_2 {
  public final a_2<Context> contextProvider;
  public final a_2<ServiceClient> helperProvider;

  public ContextStoreFactory(a_2<Context> contextProvider, a_2<ServiceClient> helperProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Each call builds a new FootballRepositoryImpl from whatever the two providers hand back at
   * that moment; no instance is cached here.
   */
  @Override
  public Object get() {
    return new FootballRepositoryImpl(contextProvider.get(), helperProvider.get());
  }
}
