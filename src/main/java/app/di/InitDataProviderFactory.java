/*
 * Supplies an InitDataProvider by resolving an Executor, CommonValuesDao, InitDataRepository,
 * LoginManager and InitDataDao and passing them, with the AppModule instance, to
 * provideInitDataProvider. Field names differ from their types: configProvider holds the
 * CommonValuesDao, apiProvider the InitDataRepository, storeProvider the LoginManager and
 * sessionProvider the InitDataDao, so keep that mapping when editing.
 */
package app.di;

import app.database.CommonValuesDao;
import app.database.InitDataDao;
import app.repository.InitDataRepository;
import app.startup.InitDataProvider;
import app.startup.LoginManager;
import java.util.concurrent.Executor;

public final class InitDataProviderFactory implements dagger.internal.Factory<InitDataProvider> {
  private final AppModule module;

  private final javax.inject.Provider<Executor> executor;

  private final javax.inject.Provider<CommonValuesDao> configProvider;

  private final javax.inject.Provider<InitDataRepository> apiProvider;

  private final javax.inject.Provider<LoginManager> storeProvider;

  private final javax.inject.Provider<InitDataDao> sessionProvider;

  public InitDataProviderFactory(AppModule module, javax.inject.Provider<Executor> executor,
      javax.inject.Provider<CommonValuesDao> configProvider, javax.inject.Provider<InitDataRepository> apiProvider,
      javax.inject.Provider<LoginManager> storeProvider, javax.inject.Provider<InitDataDao> sessionProvider) {
    this.module = module;
    this.executor = executor;
    this.configProvider = configProvider;
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public InitDataProvider get() {
    // All five providers are resolved on each call, in parameter order, and this factory caches
    // nothing.
    return provideInitDataProvider(module, executor.get(), configProvider.get(), apiProvider.get(), storeProvider.get(), sessionProvider.get());
  }

  public static InitDataProviderFactory create(AppModule module, javax.inject.Provider<Executor> executor,
      javax.inject.Provider<CommonValuesDao> configProvider, javax.inject.Provider<InitDataRepository> apiProvider,
      javax.inject.Provider<LoginManager> storeProvider, javax.inject.Provider<InitDataDao> sessionProvider) {
    return new InitDataProviderFactory(module, executor, configProvider, apiProvider, storeProvider, sessionProvider);
  }

  /**
   * Parameters follow the argument order of the module method; a null result makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static InitDataProvider provideInitDataProvider(AppModule instance, Executor executor,
      CommonValuesDao configStore, InitDataRepository api, LoginManager store,
      InitDataDao initDataDao) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInitDataProvider(executor, configStore, api, store, initDataDao));
  }
}
