/*
 * Constructs EpgRepository objects for dependency injection. The constructor and the equivalent
 * static create only store providers, and newInstance builds a repository from values already
 * resolved.
 */
package app.repository;

import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;
import app.epg.EpgCache;
import app.network.LiveEventApi;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Factory for EpgRepository. Each get() resolves the four providers and constructs a new
 * repository. It takes LiveEventApi, whereas LiveEventRepositoryProvider passes LiveEventWebService.
 */
public final class SessionProvider implements Factory<EpgRepository> {
  private final Provider<LiveEventApi> liveEventApiProvider;

  /**
   * An EpgCache, unlike the LiveEventCache that LiveEventRepositoryProvider supplies for its cache
   * argument.
   */
  private final Provider<EpgCache> epgCacheProvider;

  private final Provider<EndpointStore> endpointStoreProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public SessionProvider(Provider<LiveEventApi> liveEventApiProvider,
      Provider<EpgCache> epgCacheProvider, Provider<EndpointStore> endpointStoreProvider,
      Provider<SessionStore> sessionStoreProvider) {
    this.liveEventApiProvider = liveEventApiProvider;
    this.epgCacheProvider = epgCacheProvider;
    this.endpointStoreProvider = endpointStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static SessionProvider create(Provider<LiveEventApi> liveEventApiProvider,
      Provider<EpgCache> epgCacheProvider, Provider<EndpointStore> endpointStoreProvider,
      Provider<SessionStore> sessionStoreProvider) {
    return new SessionProvider(liveEventApiProvider, epgCacheProvider, endpointStoreProvider, sessionStoreProvider);
  }

  /**
   * Parameter order must match the EpgRepository constructor: API, cache, endpoint store, session
   * store. The four types are distinct, so a swap does not compile.
   */
  public static EpgRepository newInstance(LiveEventApi liveEventApi, EpgCache epgCache,
      EndpointStore endpointStore, SessionStore sessionStore) {
    return new EpgRepository(liveEventApi, epgCache, endpointStore, sessionStore);
  }

  @Override
  public EpgRepository get() {
    // No repository is cached, so repeated calls return distinct EpgRepository instances.
    return newInstance(liveEventApiProvider.get(), epgCacheProvider.get(), endpointStoreProvider.get(), sessionStoreProvider.get());
  }
}
