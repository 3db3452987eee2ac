/*
 * Builds a DownloadDataSource through AppModule.provideDownloadDataSource, pulling each of its
 * five dependencies from its Provider at every get(), so nothing is cached here and each call can
 * yield a new data source. The static create and provideDownloadDataSource mirror the constructor
 * and get() for callers without an instance, and a null from the module becomes a
 * NullPointerException.
 */
package app.di;

import app.api2.DownloadWebService;
import app.database.ConfigRepository;
import app.database.DownloadDao;
import app.database.SessionStore;
import app.database.UserDataDao;
import app.download.DownloadDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DownloadDataSourceFactory implements Factory<DownloadDataSource> {
  /**
   * The module instance whose package-private provider does the actual construction.
   */
  private final AppModule appModule;

  private final Provider<DownloadWebService> downloadWebServiceProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<UserDataDao> userDataDaoProvider;

  private final Provider<DownloadDao> downloadDaoProvider;

  /**
   * The parameter order must match create() and provideDownloadDataSource(); each position has a distinct
   * type, so a swap fails to compile.
   */
  public DownloadDataSourceFactory(AppModule appModule,
      Provider<DownloadWebService> downloadWebServiceProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<UserDataDao> userDataDaoProvider,
      Provider<DownloadDao> downloadDaoProvider) {
    this.appModule = appModule;
    this.downloadWebServiceProvider = downloadWebServiceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.userDataDaoProvider = userDataDaoProvider;
    this.downloadDaoProvider = downloadDaoProvider;
  }

  @Override
  public DownloadDataSource get() {
    // Java evaluates the arguments left to right, so the providers' get() calls run in this order,
    // web service first and DAO last, before the module is called.
    return provideDownloadDataSource(appModule, downloadWebServiceProvider.get(), configRepositoryProvider.get(), sessionStoreProvider.get(), userDataDaoProvider.get(), downloadDaoProvider.get());
  }

  public static DownloadDataSourceFactory create(AppModule appModule,
      Provider<DownloadWebService> downloadWebServiceProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<UserDataDao> userDataDaoProvider,
      Provider<DownloadDao> downloadDaoProvider) {
    return new DownloadDataSourceFactory(appModule, downloadWebServiceProvider, configRepositoryProvider, sessionStoreProvider, userDataDaoProvider, downloadDaoProvider);
  }

  public static DownloadDataSource provideDownloadDataSource(AppModule instance,
      DownloadWebService downloadWebService, ConfigRepository configRepository,
      SessionStore sessionStore, UserDataDao userDataDao, DownloadDao downloadDao) {
    // Passes the values in the module's parameter order; AppModule then reorders them for the
    // DownloadDataSource constructor.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadDataSource(downloadWebService, configRepository, sessionStore, userDataDao, downloadDao));
  }
}
