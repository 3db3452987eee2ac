package app.repository;

import app.api2.CdnWebService;
import app.database.CdnDao;
import app.database.SdDao;
import app.database.SessionStore;
import app.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that yields a CdnTokenManager. It has no scope, so each get() builds a new
 * instance.
 */
public final class SessionRepositoryFactory implements Factory<CdnTokenManager> {
  private final Provider<SdDao> sdDaoProvider;

  /**
   * Field names don't match their types, e.g. cacheProvider holds a CdnDao and analyticsProvider
   * holds AppPreferences.
   */
  private final Provider<CdnDao> cacheProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<CdnWebService> sessionProvider;

  private final Provider<AppPreferences> analyticsProvider;

  public SessionRepositoryFactory(Provider<SdDao> sdDaoProvider, Provider<CdnDao> cacheProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<CdnWebService> sessionProvider,
      Provider<AppPreferences> analyticsProvider) {
    this.sdDaoProvider = sdDaoProvider;
    this.cacheProvider = cacheProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static SessionRepositoryFactory create(Provider<SdDao> sdDaoProvider,
      Provider<CdnDao> cacheProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<CdnWebService> sessionProvider, Provider<AppPreferences> analyticsProvider) {
    return new SessionRepositoryFactory(sdDaoProvider, cacheProvider, sessionStoreProvider, sessionProvider, analyticsProvider);
  }

  /**
   * Argument order must match the CdnTokenManager constructor. All types are distinct, so a swap
   * fails to compile.
   */
  public static CdnTokenManager provide(SdDao sdDao, CdnDao cache,
      SessionStore sessionStore, CdnWebService session, AppPreferences analytics) {
    return new CdnTokenManager(sdDao, cache, sessionStore, session, analytics);
  }

  @Override
  public CdnTokenManager get() {
    return provide(sdDaoProvider.get(), cacheProvider.get(), sessionStoreProvider.get(), sessionProvider.get(), analyticsProvider.get());
  }
}
