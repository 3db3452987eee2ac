/*
 * Supplies DownloadDataSource by resolving an AccessTokenApi, an SdDao, a LoginDao, a ConfigStore
 * and an ApiClient and passing them with the AppModule to provideSyncJob; the static provide takes
 * ready values and throws NullPointerException if provideSyncJob returns null.
 */
package app.di3;

import app.database.dao.ConfigStore;
import app.database.dao.LoginDao;
import app.database.dao.SdDao;
import app.download2.DownloadDataSource;
import app.network.AccessTokenApi;
import app.util3.ApiClient;

import dagger.internal.Provider;

public final class UseCaseFactory implements dagger.internal.Factory<DownloadDataSource> {
  private final AppModule module;

  private final Provider<AccessTokenApi> dataSourceProvider;

  /**
   * sessionProvider holds SdDao, tokenProvider LoginDao, cacheProvider ConfigStore and
   * loggerProvider ApiClient; go by these types, not the names, when wiring.
   */
  private final Provider<SdDao> sessionProvider;

  private final Provider<LoginDao> tokenProvider;

  private final Provider<ConfigStore> cacheProvider;

  private final Provider<ApiClient> loggerProvider;

  public UseCaseFactory(
      AppModule module,
      Provider<AccessTokenApi> dataSourceProvider,
      Provider<SdDao> sessionProvider,
      Provider<LoginDao> tokenProvider,
      Provider<ConfigStore> cacheProvider,
      Provider<ApiClient> loggerProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DownloadDataSource get() {
    // Providers are called once each per get(), left to right in provideSyncJob's parameter order,
    // and nothing is cached between calls.
    return provide(
        module,
        dataSourceProvider.get(),
        sessionProvider.get(),
        tokenProvider.get(),
        cacheProvider.get(),
        loggerProvider.get());
  }

  public static UseCaseFactory create(
      AppModule module,
      Provider<AccessTokenApi> dataSourceProvider,
      Provider<SdDao> sessionProvider,
      Provider<LoginDao> tokenProvider,
      Provider<ConfigStore> cacheProvider,
      Provider<ApiClient> loggerProvider) {
    // The five provider types are distinct, so a swapped argument is caught at compile time.
    return new UseCaseFactory(
        module, dataSourceProvider, sessionProvider, tokenProvider, cacheProvider, loggerProvider);
  }

  public static DownloadDataSource provide(
      AppModule instance,
      AccessTokenApi dataSource,
      SdDao session,
      LoginDao token,
      ConfigStore cache,
      ApiClient logger) {
    // Callers already holding the five values can call this directly and skip the providers.
    return dagger.internal.Preconditions
        .checkNotNullFromProvides(instance.provideSyncJob(dataSource, session, token, cache, logger));
  }
}
