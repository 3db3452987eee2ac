package app.di3;

import app.database.dao.SessionDao;
import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;

import app.network.SessionApi;

import app.repository.SessionRepository;

import app.util3.ApiClient;

/**
 * Supplies SessionRepository through AppModule.provideAuthRepository, which builds a
 * SessionRepositoryImpl. The field names do not match their types: configProvider yields
 * SessionApi and apiProvider yields EndpointStore.
 */
public final class ProvideSyncUseCaseFactory implements q8.e_2<SessionRepository> {
  private final AppModule module;
  private final q8.i_2<SessionApi> configProvider;
  private final q8.i_2<EndpointStore> apiProvider;
  private final q8.i_2<SessionStore> tokenProvider;
  private final q8.i_2<SessionDao> daoProvider;
  private final q8.i_2<ApiClient> httpProvider;

  public ProvideSyncUseCaseFactory(AppModule module, q8.i_2<SessionApi> configProvider,
      q8.i_2<EndpointStore> apiProvider, q8.i_2<SessionStore> tokenProvider,
      q8.i_2<SessionDao> daoProvider, q8.i_2<ApiClient> httpProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.apiProvider = apiProvider;
    this.tokenProvider = tokenProvider;
    this.daoProvider = daoProvider;
    this.httpProvider = httpProvider;
  }

  public static ProvideSyncUseCaseFactory create(AppModule module,
      q8.i_2<SessionApi> configProvider, q8.i_2<EndpointStore> apiProvider,
      q8.i_2<SessionStore> tokenProvider, q8.i_2<SessionDao> daoProvider,
      q8.i_2<ApiClient> httpProvider) {
    return new ProvideSyncUseCaseFactory(module, configProvider, apiProvider, tokenProvider, daoProvider, httpProvider);
  }

  public static SessionRepository provideInstance(AppModule module, SessionApi configApi,
      EndpointStore apiDao, SessionStore tokenDao, SessionDao authDao, ApiClient httpClient) {
    return q8.h_2.e(module.provideAuthRepository(configApi, apiDao, tokenDao, authDao, httpClient));
  }

  @Override
  public SessionRepository get() {
    // All five providers are read on every call, in the same order as provideAuthRepository's
    // parameters. No result is kept between calls.
    return provideInstance(module, configProvider.get(), apiProvider.get(), tokenProvider.get(), daoProvider.get(), httpProvider.get());
  }
}
