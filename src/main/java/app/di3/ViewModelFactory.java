package app.di3;

import app.database.dao.CommonValuesDao;
import app.database.dao.InitDataDao;
import app.offline.LoginManager;
import app.offline.RefreshInitDataManager;
import app.repository.InitDataRepository;
import app.repository.LightInitDataRepository;
import app.repository.OfflineRepository;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies RefreshInitDataManager from AppModule.provideDisplayPresenter, which takes six
 * dependencies, each from its own provider.
 */
public final class ViewModelFactory implements e_2<RefreshInitDataManager> {
  private final AppModule module;

  private final i_2<CommonValuesDao> dataProvider;

  private final i_2<InitDataRepository> mapperProvider;

  private final i_2<LoginManager> useCaseProvider;

  private final i_2<InitDataDao> repositoryProvider;

  private final i_2<LightInitDataRepository> converterProvider;

  private final i_2<OfflineRepository> sessionProvider;

  public ViewModelFactory(AppModule module, i_2<CommonValuesDao> dataProvider,
      i_2<InitDataRepository> mapperProvider, i_2<LoginManager> useCaseProvider,
      i_2<InitDataDao> repositoryProvider,
      i_2<LightInitDataRepository> converterProvider,
      i_2<OfflineRepository> sessionProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.mapperProvider = mapperProvider;
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.converterProvider = converterProvider;
    this.sessionProvider = sessionProvider;
  }

  public static ViewModelFactory create(AppModule module,
      i_2<CommonValuesDao> dataProvider, i_2<InitDataRepository> mapperProvider,
      i_2<LoginManager> useCaseProvider, i_2<InitDataDao> repositoryProvider,
      i_2<LightInitDataRepository> converterProvider,
      i_2<OfflineRepository> sessionProvider) {
    return new ViewModelFactory(module, dataProvider, mapperProvider, useCaseProvider, repositoryProvider, converterProvider, sessionProvider);
  }

  /**
   * Arguments are passed by position: CommonValuesDao, InitDataRepository, LoginManager,
   * InitDataDao, LightInitDataRepository, OfflineRepository. This order must match
   * provideDisplayPresenter's parameters.
   */
  public static RefreshInitDataManager provideInstance(AppModule module,
      CommonValuesDao dataProvider, InitDataRepository mapperProvider,
      LoginManager useCaseProvider, InitDataDao repositoryProvider,
      LightInitDataRepository converterProvider, OfflineRepository sessionProvider) {
    return h_2.e(module.provideDisplayPresenter(dataProvider, mapperProvider, useCaseProvider, repositoryProvider, converterProvider, sessionProvider));
  }

  /**
   * All six providers are read, left to right, on every call before the module method runs;
   * nothing is kept between calls.
   */
  @Override
  public RefreshInitDataManager get() {
    return provideInstance(module, dataProvider.get(), mapperProvider.get(), useCaseProvider.get(), repositoryProvider.get(), converterProvider.get(), sessionProvider.get());
  }
}
