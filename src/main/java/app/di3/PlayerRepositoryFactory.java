/*
 * Supplies a DrmTokenRepository built by AppModule.provideDeviceRepository from a SessionApi, an
 * EndpointStore, a LoginDao and an ApiClient. get() reads all four providers on every call and
 * passes them to the static providePlayerRepository, which also serves callers that already hold
 * the instances.
 */
package app.di3;

import app.database.dao.EndpointStore;
import app.database.dao.LoginDao;
import app.network.SessionApi;
import app.repository.DrmTokenRepository;
import app.util3.ApiClient;

public final class PlayerRepositoryFactory implements dagger.internal.Factory<DrmTokenRepository> {
  private final AppModule module;

  private final javax.inject.Provider<SessionApi> playerApiProvider;

  private final javax.inject.Provider<EndpointStore> accountProvider;

  private final javax.inject.Provider<LoginDao> qualityProvider;

  private final javax.inject.Provider<ApiClient> eventProvider;

  /**
   * Providers are kept unresolved until get(), so constructing this factory creates none of the
   * dependencies.
   */
  public PlayerRepositoryFactory(AppModule module, javax.inject.Provider<SessionApi> playerApiProvider,
      javax.inject.Provider<EndpointStore> accountProvider, javax.inject.Provider<LoginDao> qualityProvider,
      javax.inject.Provider<ApiClient> eventProvider) {
    this.module = module;
    this.playerApiProvider = playerApiProvider;
    this.accountProvider = accountProvider;
    this.qualityProvider = qualityProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public DrmTokenRepository get() {
    // playerApiProvider supplies the SessionApi, accountProvider the EndpointStore,
    // qualityProvider the LoginDao and eventProvider the ApiClient, in that order. Nothing is
    // cached between calls.
    return providePlayerRepository(module, playerApiProvider.get(), accountProvider.get(), qualityProvider.get(), eventProvider.get());
  }

  public static PlayerRepositoryFactory create(AppModule module,
      javax.inject.Provider<SessionApi> playerApiProvider, javax.inject.Provider<EndpointStore> accountProvider,
      javax.inject.Provider<LoginDao> qualityProvider, javax.inject.Provider<ApiClient> eventProvider) {
    return new PlayerRepositoryFactory(module, playerApiProvider, accountProvider, qualityProvider, eventProvider);
  }

  public static DrmTokenRepository providePlayerRepository(AppModule instance, SessionApi playerApi,
      EndpointStore account, LoginDao quality, ApiClient event) {
    // A null from provideDeviceRepository throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDeviceRepository(playerApi, account, quality, event));
  }
}
