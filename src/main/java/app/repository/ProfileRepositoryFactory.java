package app.repository;

import app.api2.WebService;
import app.database.CommonValuesDao;
import app.database.CommonValuesQueryDao;
import app.database.InitDataDao;
import app.database.ProfileDao;
import app.database.SdDao;
import app.database.SessionStore;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dagger factory for ProfileRepository. It has no scope, so every get() call builds a new
 * repository from freshly resolved dependencies.
 */
public final class ProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<ProfileDao> profileDaoProvider;

  private final Provider<CommonValuesDao> commonValuesDaoProvider;

  private final Provider<CommonValuesQueryDao> commonValuesQueryDaoProvider;

  private final Provider<InitDataDao> initDataDaoProvider;

  private final Provider<SdDao> sdDaoProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<Executor> executorProvider;

  public ProfileRepositoryFactory(Provider<WebService> webServiceProvider,
      Provider<ProfileDao> profileDaoProvider,
      Provider<CommonValuesDao> commonValuesDaoProvider,
      Provider<CommonValuesQueryDao> commonValuesQueryDaoProvider, Provider<InitDataDao> initDataDaoProvider,
      Provider<SdDao> sdDaoProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<Executor> executorProvider) {
    this.webServiceProvider = webServiceProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.commonValuesDaoProvider = commonValuesDaoProvider;
    this.commonValuesQueryDaoProvider = commonValuesQueryDaoProvider;
    this.initDataDaoProvider = initDataDaoProvider;
    this.sdDaoProvider = sdDaoProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.executorProvider = executorProvider;
  }

  public static ProfileRepositoryFactory create(Provider<WebService> webServiceProvider,
      Provider<ProfileDao> profileDaoProvider,
      Provider<CommonValuesDao> commonValuesDaoProvider,
      Provider<CommonValuesQueryDao> commonValuesQueryDaoProvider, Provider<InitDataDao> initDataDaoProvider,
      Provider<SdDao> sdDaoProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<Executor> executorProvider) {
    return new ProfileRepositoryFactory(webServiceProvider, profileDaoProvider, commonValuesDaoProvider, commonValuesQueryDaoProvider, initDataDaoProvider, sdDaoProvider, sessionStoreProvider, executorProvider);
  }

  /**
   * Argument order must match the ProfileRepository constructor. Each type appears only once, so
   * swapping two arguments fails to compile instead of wiring the wrong object.
   */
  public static ProfileRepository provide(WebService webService, ProfileDao profileDao,
      CommonValuesDao commonValuesDao, CommonValuesQueryDao commonValuesQueryDao, InitDataDao initDataDao,
      SdDao sdDao, SessionStore sessionStore, Executor executor) {
    return new ProfileRepository(webService, profileDao, commonValuesDao, commonValuesQueryDao, initDataDao, sdDao, sessionStore, executor);
  }

  @Override
  public ProfileRepository get() {
    // Each provider is asked exactly once per call. Whether the returned instances are shared
    // depends on their own bindings.
    return provide(webServiceProvider.get(), profileDaoProvider.get(), commonValuesDaoProvider.get(), commonValuesQueryDaoProvider.get(), initDataDaoProvider.get(), sdDaoProvider.get(), sessionStoreProvider.get(), executorProvider.get());
  }
}
