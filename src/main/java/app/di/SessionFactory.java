/*
 * Exposes the FootballRepositoryImpl from its provider as the app's ApiProvider. It calls
 * AppModule.provideSession and rejects a null repository. The repository is fetched on each get,
 * but the component caches this factory, so that happens only once.
 */
package app.di;

import app.data.api.ApiProvider;
import app.data.repository.FootballRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory<ApiProvider> {
  public final AppModule module;

  public final Provider<FootballRepositoryImpl> repositoryProvider;

  public SessionFactory(
      AppModule module, Provider<FootballRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ApiProvider get() {
    FootballRepositoryImpl session = repositoryProvider.get();
    module.provideSession(session);
    if (session == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return session;
  }
}
