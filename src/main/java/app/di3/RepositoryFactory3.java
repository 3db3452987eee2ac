/*
 * Supplies AuthApi by resolving seven dependencies (a SignOnApi, three stores, a CommonValuesDao,
 * an Executor and an ApiClient) and handing them, with a RepositoryFactory2 instance, to its
 * createRepository; the static provide lets callers pass values directly and throws
 * NullPointerException on a null result.
 */
package app.di3;

import app.database.dao.CommonValuesDao;
import app.database.dao.DeviceIdStore;
import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;
import app.network.SignOnApi;
import app.repository.AuthApi;
import app.util3.ApiClient;

import java.util.concurrent.Executor;

import dagger.internal.Provider;

public final class RepositoryFactory3 implements dagger.internal.Factory<AuthApi> {
  /**
   * The instance whose createRepository builds the AuthApi; it is stored once and reused for every
   * get().
   */
  private final RepositoryFactory2 module;

  private final Provider<SignOnApi> remoteProvider;

  private final Provider<SessionStore> localProvider;

  private final Provider<DeviceIdStore> dbProvider;

  private final Provider<CommonValuesDao> daoProvider;

  private final Provider<EndpointStore> sessionProvider;

  /**
   * The Executor goes to createRepository as is; this class neither runs tasks on it nor shuts it
   * down.
   */
  private final Provider<Executor> executorProvider;

  /**
   * Named loggerProvider but typed ApiClient; it supplies the last argument.
   */
  private final Provider<ApiClient> loggerProvider;

  public RepositoryFactory3(
      RepositoryFactory2 module,
      Provider<SignOnApi> remoteProvider,
      Provider<SessionStore> localProvider,
      Provider<DeviceIdStore> dbProvider,
      Provider<CommonValuesDao> daoProvider,
      Provider<EndpointStore> sessionProvider,
      Provider<Executor> executorProvider,
      Provider<ApiClient> loggerProvider) {
    // The constructor only stores providers, so no dependency is created until get(); a provider
    // that fails surfaces there, not at construction.
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.dbProvider = dbProvider;
    this.daoProvider = daoProvider;
    this.sessionProvider = sessionProvider;
    this.executorProvider = executorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AuthApi get() {
    // Positional order must match createRepository: SignOnApi, SessionStore, DeviceIdStore,
    // CommonValuesDao, EndpointStore, Executor, ApiClient. Fields such as sessionProvider (an
    // EndpointStore) and loggerProvider (an ApiClient) are named apart from their types, so go by
    // type.
    return provide(
        module,
        remoteProvider.get(),
        localProvider.get(),
        dbProvider.get(),
        daoProvider.get(),
        sessionProvider.get(),
        executorProvider.get(),
        loggerProvider.get());
  }

  public static RepositoryFactory3 create(
      RepositoryFactory2 module,
      Provider<SignOnApi> remoteProvider,
      Provider<SessionStore> localProvider,
      Provider<DeviceIdStore> dbProvider,
      Provider<CommonValuesDao> daoProvider,
      Provider<EndpointStore> sessionProvider,
      Provider<Executor> executorProvider,
      Provider<ApiClient> loggerProvider) {
    // All seven provider types differ, so swapping two arguments here fails to compile rather than
    // miswiring.
    return new RepositoryFactory3(
        module,
        remoteProvider,
        localProvider,
        dbProvider,
        daoProvider,
        sessionProvider,
        executorProvider,
        loggerProvider);
  }

  public static AuthApi provide(
      RepositoryFactory2 instance,
      SignOnApi remote,
      SessionStore local,
      DeviceIdStore db,
      CommonValuesDao dao,
      EndpointStore session,
      Executor executor,
      ApiClient logger) {
    // A null from createRepository is rejected here with NullPointerException, so every AuthApi
    // leaving this factory is non-null.
    return dagger.internal.Preconditions
        .checkNotNullFromProvides(
            instance.createRepository(remote, local, db, dao, session, executor, logger));
  }
}
