/*
 * Supplies SessionRepository through AppModule.provideAuthRepository, which builds a
 * SessionRepositoryImpl; on each get all five providers are resolved in field order and passed
 * straight through. The factory itself keeps no built repository.
 */
package app.di3;

import app.database.dao.SessionDao;
import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;

import app.network.SessionApi;

import app.repository.SessionRepository;

import app.util3.ApiClient;

public final class ProvideSyncUseCaseFactory implements dagger.internal.Factory<SessionRepository> {
  private final AppModule module;
  /**
   * Field names do not follow their types: configProvider yields the SessionApi, apiProvider the
   * EndpointStore, tokenProvider the SessionStore, daoProvider the SessionDao and httpProvider the
   * ApiClient.
   */
  private final javax.inject.Provider<SessionApi> configProvider;
  private final javax.inject.Provider<EndpointStore> apiProvider;
  private final javax.inject.Provider<SessionStore> tokenProvider;
  private final javax.inject.Provider<SessionDao> daoProvider;
  private final javax.inject.Provider<ApiClient> httpProvider;

  public ProvideSyncUseCaseFactory(AppModule module, javax.inject.Provider<SessionApi> configProvider,
      javax.inject.Provider<EndpointStore> apiProvider, javax.inject.Provider<SessionStore> tokenProvider,
      javax.inject.Provider<SessionDao> daoProvider, javax.inject.Provider<ApiClient> httpProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.apiProvider = apiProvider;
    this.tokenProvider = tokenProvider;
    this.daoProvider = daoProvider;
    this.httpProvider = httpProvider;
  }

  public static ProvideSyncUseCaseFactory create(AppModule module,
      javax.inject.Provider<SessionApi> configProvider, javax.inject.Provider<EndpointStore> apiProvider,
      javax.inject.Provider<SessionStore> tokenProvider, javax.inject.Provider<SessionDao> daoProvider,
      javax.inject.Provider<ApiClient> httpProvider) {
    return new ProvideSyncUseCaseFactory(module, configProvider, apiProvider, tokenProvider, daoProvider, httpProvider);
  }

  /**
   * Arguments go to provideAuthRepository in its parameter order: SessionApi, EndpointStore,
   * SessionStore, SessionDao, ApiClient; a null result makes checkNotNullFromProvides throw
   * NullPointerException.
   */
  public static SessionRepository provideInstance(AppModule module, SessionApi configApi,
      EndpointStore apiDao, SessionStore tokenDao, SessionDao authDao, ApiClient httpClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthRepository(configApi, apiDao, tokenDao, authDao, httpClient));
  }

  @Override
  public SessionRepository get() {
    return provideInstance(module, configProvider.get(), apiProvider.get(), tokenProvider.get(), daoProvider.get(), httpProvider.get());
  }
}
