/*
 * Dagger factory that builds the manager from providers for SdDao, SessionStore and an Executor.
 * get() reads each provider once and passes the values to newInstance, which calls the
 * constructor, so each get() yields a new manager; create only wraps the providers.
 */
package app.repository;

import java.util.concurrent.Executor;

import app.database.SdDao;
import app.database.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YouboraManagerFactory implements Factory<YouboraManager> {
  /**
   * The providers are read only in get(), so building or creating the factory resolves no
   * dependency.
   */
  private final Provider<SdDao> sdDaoProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<Executor> executorProvider;

  public YouboraManagerFactory(Provider<SdDao> sdDaoProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<Executor> executorProvider) {
    this.sdDaoProvider = sdDaoProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public YouboraManager get() {
    return newInstance(sdDaoProvider.get(), sessionStoreProvider.get(), executorProvider.get());
  }

  public static YouboraManagerFactory create(Provider<SdDao> sdDaoProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<Executor> executorProvider) {
    return new YouboraManagerFactory(sdDaoProvider, sessionStoreProvider, executorProvider);
  }

  /**
   * Builds the manager without providers. The arguments are passed in the manager constructor's
   * order: SdDao, session store, executor.
   */
  public static YouboraManager newInstance(SdDao sdDao, SessionStore sessionStore,
      Executor executor) {
    return new YouboraManager(sdDao, sessionStore, executor);
  }
}
