/*
 * Supplies a RefreshInitDataManager by resolving six dependencies: a CommonValuesDao,
 * InitDataRepository, LoginManager, InitDataDao, LightInitDataRepository and OfflineRepository. It
 * passes them to AppModule.provideDisplayPresenter. Construction only stores the providers, and
 * get resolves all six afresh on every call. The static provideInstance serves callers that
 * already hold the six objects.
 */
package app.di3;

import app.database.dao.CommonValuesDao;
import app.database.dao.InitDataDao;
import app.offline.LoginManager;
import app.offline.RefreshInitDataManager;
import app.repository.InitDataRepository;
import app.repository.LightInitDataRepository;
import app.repository.OfflineRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelFactory implements Factory<RefreshInitDataManager> {
  private final AppModule module;

  /**
   * Supplies the CommonValuesDao, the first argument to provideDisplayPresenter; the five provider
   * fields below follow the remaining arguments in order.
   */
  private final Provider<CommonValuesDao> dataProvider;

  private final Provider<InitDataRepository> mapperProvider;

  private final Provider<LoginManager> useCaseProvider;

  private final Provider<InitDataDao> repositoryProvider;

  private final Provider<LightInitDataRepository> converterProvider;

  private final Provider<OfflineRepository> sessionProvider;

  public ViewModelFactory(AppModule module, Provider<CommonValuesDao> dataProvider,
      Provider<InitDataRepository> mapperProvider, Provider<LoginManager> useCaseProvider,
      Provider<InitDataDao> repositoryProvider,
      Provider<LightInitDataRepository> converterProvider,
      Provider<OfflineRepository> sessionProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.mapperProvider = mapperProvider;
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.converterProvider = converterProvider;
    this.sessionProvider = sessionProvider;
  }

  public static ViewModelFactory create(AppModule module,
      Provider<CommonValuesDao> dataProvider, Provider<InitDataRepository> mapperProvider,
      Provider<LoginManager> useCaseProvider, Provider<InitDataDao> repositoryProvider,
      Provider<LightInitDataRepository> converterProvider,
      Provider<OfflineRepository> sessionProvider) {
    return new ViewModelFactory(module, dataProvider, mapperProvider, useCaseProvider, repositoryProvider, converterProvider, sessionProvider);
  }

  public static RefreshInitDataManager provideInstance(AppModule module,
      CommonValuesDao dataProvider, InitDataRepository mapperProvider,
      LoginManager useCaseProvider, InitDataDao repositoryProvider,
      LightInitDataRepository converterProvider, OfflineRepository sessionProvider) {
    // checkNotNullFromProvides turns a null result from the module method into a
    // NullPointerException, so no null manager is ever injected.
    return Preconditions.checkNotNullFromProvides(module.provideDisplayPresenter(dataProvider, mapperProvider, useCaseProvider, repositoryProvider, converterProvider, sessionProvider));
  }

  @Override
  public RefreshInitDataManager get() {
    // Arguments are evaluated left to right, so a provider that throws stops the later ones from
    // being asked, and provideDisplayPresenter is never reached.
    return provideInstance(module, dataProvider.get(), mapperProvider.get(), useCaseProvider.get(), repositoryProvider.get(), converterProvider.get(), sessionProvider.get());
  }
}
