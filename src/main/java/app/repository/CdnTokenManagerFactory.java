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
public final class CdnTokenManagerFactory implements Factory<CdnTokenManager> {
  private final Provider<SdDao> sdDaoProvider;

  private final Provider<CdnDao> cdnDaoProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<CdnWebService> cdnWebServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public CdnTokenManagerFactory(Provider<SdDao> sdDaoProvider, Provider<CdnDao> cdnDaoProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<CdnWebService> cdnWebServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.sdDaoProvider = sdDaoProvider;
    this.cdnDaoProvider = cdnDaoProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.cdnWebServiceProvider = cdnWebServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static CdnTokenManagerFactory create(Provider<SdDao> sdDaoProvider,
      Provider<CdnDao> cdnDaoProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<CdnWebService> cdnWebServiceProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new CdnTokenManagerFactory(sdDaoProvider, cdnDaoProvider, sessionStoreProvider, cdnWebServiceProvider, appPreferencesProvider);
  }

  /**
   * Argument order must match the CdnTokenManager constructor. All types are distinct, so a swap
   * fails to compile.
   */
  public static CdnTokenManager provide(SdDao sdDao, CdnDao cdnDao,
      SessionStore sessionStore, CdnWebService cdnWebService, AppPreferences appPreferences) {
    return new CdnTokenManager(sdDao, cdnDao, sessionStore, cdnWebService, appPreferences);
  }

  @Override
  public CdnTokenManager get() {
    return provide(sdDaoProvider.get(), cdnDaoProvider.get(), sessionStoreProvider.get(), cdnWebServiceProvider.get(), appPreferencesProvider.get());
  }
}
