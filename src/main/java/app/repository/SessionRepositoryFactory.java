/*
 * Dagger factory for SessionRepository. It keeps six providers, including one for another
 * repository, InitDataRepository. Each get call resolves all six and passes them through provide
 * to a new SessionRepository. provide can be used directly with ready instances.
 */
package app.repository;

import app.api2.ApiService;
import app.database.SdDao;
import app.database.SessionIdDao;
import app.database.SessionStore;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SessionRepositoryFactory implements Factory<SessionRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SdDao> sdDaoProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SessionIdDao> sessionIdDaoProvider;

  private final Provider<Executor> executorProvider;

  /**
   * Resolved on every get, so an InitDataRepository must be obtainable whenever a
   * SessionRepository is built.
   */
  private final Provider<InitDataRepository> initDataRepositoryProvider;

  public SessionRepositoryFactory(Provider<ApiService> apiServiceProvider,
      Provider<SdDao> sdDaoProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<SessionIdDao> sessionIdDaoProvider,
      Provider<Executor> executorProvider, Provider<InitDataRepository> initDataRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sdDaoProvider = sdDaoProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.sessionIdDaoProvider = sessionIdDaoProvider;
    this.executorProvider = executorProvider;
    this.initDataRepositoryProvider = initDataRepositoryProvider;
  }

  public static SessionRepositoryFactory create(Provider<ApiService> apiServiceProvider,
      Provider<SdDao> sdDaoProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<SessionIdDao> sessionIdDaoProvider,
      Provider<Executor> executorProvider, Provider<InitDataRepository> initDataRepositoryProvider) {
    return new SessionRepositoryFactory(apiServiceProvider, sdDaoProvider, sessionStoreProvider, sessionIdDaoProvider, executorProvider, initDataRepositoryProvider);
  }

  public static SessionRepository provide(ApiService apiService, SdDao sdDao,
      SessionStore sessionStore, SessionIdDao sessionIdDao, Executor executor,
      InitDataRepository initDataRepository) {
    return new SessionRepository(apiService, sdDao, sessionStore, sessionIdDao, executor, initDataRepository);
  }

  @Override
  public SessionRepository get() {
    // The order must follow provide: API service, endpoint DAO, session store, session-id DAO,
    // executor, init-data repository. Each type is distinct, so a swap would not compile.
    return provide(apiServiceProvider.get(), sdDaoProvider.get(), sessionStoreProvider.get(), sessionIdDaoProvider.get(), executorProvider.get(), initDataRepositoryProvider.get());
  }
}
