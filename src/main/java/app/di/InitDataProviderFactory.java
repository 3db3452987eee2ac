package app.di;

import app.database.CommonValuesDao;
import app.database.InitDataDao;
import app.repository.InitDataRepository;
import app.startup.InitDataProvider;
import app.startup.LoginManager;
import java.util.concurrent.Executor;

/**
 * Builds InitDataProvider from five dependencies, each resolved at every get(). The module is kept
 * because provideInitDataProvider is an instance method.
 */
public final class InitDataProviderFactory implements ig.e_2<InitDataProvider> {
  private final AppComponent module;

  private final mg.a_2<Executor> executor;

  private final mg.a_2<CommonValuesDao> configProvider;

  private final mg.a_2<InitDataRepository> apiProvider;

  private final mg.a_2<LoginManager> storeProvider;

  private final mg.a_2<InitDataDao> sessionProvider;

  public InitDataProviderFactory(AppComponent module, mg.a_2<Executor> executor,
      mg.a_2<CommonValuesDao> configProvider, mg.a_2<InitDataRepository> apiProvider,
      mg.a_2<LoginManager> storeProvider, mg.a_2<InitDataDao> sessionProvider) {
    this.module = module;
    this.executor = executor;
    this.configProvider = configProvider;
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public InitDataProvider get() {
    // Fields are matched to parameters by type, not by name: configProvider feeds the
    // CommonValuesDao, apiProvider the InitDataRepository, storeProvider the LoginManager and
    // sessionProvider the InitDataDao.
    return provideInitDataProvider(module, executor.get(), configProvider.get(), apiProvider.get(), storeProvider.get(), sessionProvider.get());
  }

  public static InitDataProviderFactory create(AppComponent module, mg.a_2<Executor> executor,
      mg.a_2<CommonValuesDao> configProvider, mg.a_2<InitDataRepository> apiProvider,
      mg.a_2<LoginManager> storeProvider, mg.a_2<InitDataDao> sessionProvider) {
    return new InitDataProviderFactory(module, executor, configProvider, apiProvider, storeProvider, sessionProvider);
  }

  public static InitDataProvider provideInitDataProvider(AppComponent instance, Executor executor,
      CommonValuesDao configStore, InitDataRepository api, LoginManager store,
      InitDataDao initDataDao) {
    return ig.h_2.e(instance.provideInitDataProvider(executor, configStore, api, store, initDataDao));
  }
}
