package app.repository;

import app.api2.InitDataApi;
import app.database.CommonValuesDao;
import app.database.DeviceIdDao;
import app.database.InitDataDao;
import app.database.SdDao;
import app.database.SessionStore;
import app.util.AppPreferences;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dagger factory that yields an InitDataRepository. It has no scope, so each get() builds a new
 * repository.
 */
public final class InitDataRepositoryFactory implements Factory<InitDataRepository> {
  private final Provider<InitDataApi> initDataApiProvider;

  private final Provider<InitDataDao> initDataDaoProvider;

  private final Provider<CommonValuesDao> commonValuesDaoProvider;

  private final Provider<SdDao> sdDaoProvider;

  private final Provider<DeviceIdDao> deviceIdDaoProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public InitDataRepositoryFactory(Provider<InitDataApi> initDataApiProvider,
      Provider<InitDataDao> initDataDaoProvider, Provider<CommonValuesDao> commonValuesDaoProvider,
      Provider<SdDao> sdDaoProvider, Provider<DeviceIdDao> deviceIdDaoProvider,
      Provider<Executor> executorProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<SessionStore> sessionStoreProvider) {
    this.initDataApiProvider = initDataApiProvider;
    this.initDataDaoProvider = initDataDaoProvider;
    this.commonValuesDaoProvider = commonValuesDaoProvider;
    this.sdDaoProvider = sdDaoProvider;
    this.deviceIdDaoProvider = deviceIdDaoProvider;
    this.executorProvider = executorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static InitDataRepositoryFactory create(Provider<InitDataApi> initDataApiProvider,
      Provider<InitDataDao> initDataDaoProvider, Provider<CommonValuesDao> commonValuesDaoProvider,
      Provider<SdDao> sdDaoProvider, Provider<DeviceIdDao> deviceIdDaoProvider,
      Provider<Executor> executorProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<SessionStore> sessionStoreProvider) {
    return new InitDataRepositoryFactory(initDataApiProvider, initDataDaoProvider, commonValuesDaoProvider, sdDaoProvider, deviceIdDaoProvider, executorProvider, appPreferencesProvider, sessionStoreProvider);
  }

  /**
   * Argument order must match the InitDataRepository constructor. All eight types are distinct, so
   * a swapped pair fails to compile.
   */
  public static InitDataRepository provide(InitDataApi initDataApi, InitDataDao initDataDao,
      CommonValuesDao commonValuesDao, SdDao sdDao, DeviceIdDao deviceIdDao, Executor executor,
      AppPreferences appPreferences, SessionStore sessionStore) {
    return new InitDataRepository(initDataApi, initDataDao, commonValuesDao, sdDao, deviceIdDao, executor, appPreferences, sessionStore);
  }

  @Override
  public InitDataRepository get() {
    return provide(initDataApiProvider.get(), initDataDaoProvider.get(), commonValuesDaoProvider.get(), sdDaoProvider.get(), deviceIdDaoProvider.get(), executorProvider.get(), appPreferencesProvider.get(), sessionStoreProvider.get());
  }
}
