/*
 * Builds LoadingViewModel instances from fourteen providers held in fields. Each call to get asks
 * every provider for a value, constructs the view model with the first ten, then fills in the
 * disposables, login manager, preferences and executor. create only wraps the providers in a new
 * factory. newInstance constructs without the four later members. Whether a dependency is fresh or
 * shared on each get depends on the providers passed in, not on this class.
 */
package app.login2;

import app.repository.BookMarkingRepository;
import app.repository.CfgMenuRepository;
import app.repository.FavouriteRepository;
import app.repository.IncidentService;
import app.repository.InitDataRepository;
import app.repository.ProfileRepository;
import app.repository.RecordingRepository;
import app.repository.SsoAuthRepository;
import app.repository.TrackingSeriesRepo;
import app.repository.VoucherService;
import app.startup.LoginManager;
import app.util.AppPreferences;
import app.viewmodel.MainViewModelInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dagger factory. It passes ten dependencies to the constructor, then sets four more members
 * through MainViewModelInjector.
 */
public final class LoadingViewModelFactory implements Factory<LoadingViewModel> {
  /**
   * Each field holds a provider, not a value, and get calls it again for every view model built.
   */
  private final Provider<BookMarkingRepository> bookMarkingRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<RecordingRepository> recordingRepositoryProvider;

  private final Provider<FavouriteRepository> favouriteRepositoryProvider;

  private final Provider<InitDataRepository> initDataRepositoryProvider;

  private final Provider<VoucherService> voucherServiceProvider;

  private final Provider<CfgMenuRepository> cfgMenuRepositoryProvider;

  private final Provider<IncidentService> incidentServiceProvider;

  private final Provider<SsoAuthRepository> ssoAuthRepositoryProvider;

  private final Provider<TrackingSeriesRepo> trackingSeriesRepoProvider;

  /**
   * This provider and the next three feed only the injector calls in get, never the constructor.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Executor> executorProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get runs.
   */
  public LoadingViewModelFactory(Provider<BookMarkingRepository> bookMarkingRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider, Provider<RecordingRepository> recordingRepositoryProvider,
      Provider<FavouriteRepository> favouriteRepositoryProvider,
      Provider<InitDataRepository> initDataRepositoryProvider, Provider<VoucherService> voucherServiceProvider,
      Provider<CfgMenuRepository> cfgMenuRepositoryProvider,
      Provider<IncidentService> incidentServiceProvider, Provider<SsoAuthRepository> ssoAuthRepositoryProvider,
      Provider<TrackingSeriesRepo> trackingSeriesRepoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<LoginManager> loginManagerProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<Executor> executorProvider) {
    this.bookMarkingRepositoryProvider = bookMarkingRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.recordingRepositoryProvider = recordingRepositoryProvider;
    this.favouriteRepositoryProvider = favouriteRepositoryProvider;
    this.initDataRepositoryProvider = initDataRepositoryProvider;
    this.voucherServiceProvider = voucherServiceProvider;
    this.cfgMenuRepositoryProvider = cfgMenuRepositoryProvider;
    this.incidentServiceProvider = incidentServiceProvider;
    this.ssoAuthRepositoryProvider = ssoAuthRepositoryProvider;
    this.trackingSeriesRepoProvider = trackingSeriesRepoProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public LoadingViewModel get() {
    // Values are fetched and passed by position in the order the LoadingViewModel constructor
    // takes them. For example, the RecordingRepository lands in its parameter named mSession and
    // the SsoAuthRepository in mTypeformManager, so reordering either side changes what the view
    // model receives.
    LoadingViewModel instance = newInstance(bookMarkingRepositoryProvider.get(), profileRepositoryProvider.get(), recordingRepositoryProvider.get(), favouriteRepositoryProvider.get(), initDataRepositoryProvider.get(), voucherServiceProvider.get(), cfgMenuRepositoryProvider.get(), incidentServiceProvider.get(), ssoAuthRepositoryProvider.get(), trackingSeriesRepoProvider.get());
    // These members are set after construction, so neither constructor can rely on them.
    MainViewModelInjector.injectDisposables(instance, compositeDisposableProvider.get());
    // Each injector call writes one member of the instance that was just built. The view model is
    // complete only after the last of the four calls.
    MainViewModelInjector.injectLoginManager(instance, loginManagerProvider.get());
    MainViewModelInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    MainViewModelInjector.injectExecutor(instance, executorProvider.get());
    // The returned view model carries all fourteen resolved dependencies, ten through its
    // constructor and four through MainViewModelInjector.
    return instance;
  }

  /**
   * Static counterpart of the constructor that takes the same fourteen providers in the same order
   * and adds nothing beyond calling it.
   */
  public static LoadingViewModelFactory create(Provider<BookMarkingRepository> bookMarkingRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider, Provider<RecordingRepository> recordingRepositoryProvider,
      Provider<FavouriteRepository> favouriteRepositoryProvider,
      Provider<InitDataRepository> initDataRepositoryProvider, Provider<VoucherService> voucherServiceProvider,
      Provider<CfgMenuRepository> cfgMenuRepositoryProvider,
      Provider<IncidentService> incidentServiceProvider, Provider<SsoAuthRepository> ssoAuthRepositoryProvider,
      Provider<TrackingSeriesRepo> trackingSeriesRepoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<LoginManager> loginManagerProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<Executor> executorProvider) {
    return new LoadingViewModelFactory(bookMarkingRepositoryProvider, profileRepositoryProvider, recordingRepositoryProvider, favouriteRepositoryProvider, initDataRepositoryProvider, voucherServiceProvider, cfgMenuRepositoryProvider, incidentServiceProvider, ssoAuthRepositoryProvider, trackingSeriesRepoProvider, compositeDisposableProvider, loginManagerProvider, appPreferencesProvider, executorProvider);
  }

  /**
   * Constructs from values that are already resolved and skips the four injector calls. A view
   * model made here alone does not get the disposables, login manager, preferences or executor
   * from this factory, so the caller must inject them.
   */
  public static LoadingViewModel newInstance(BookMarkingRepository bookMarkingRepository,
      ProfileRepository profileRepository, RecordingRepository recordingRepository,
      FavouriteRepository favouriteRepository, InitDataRepository initDataRepository,
      VoucherService voucherService, CfgMenuRepository cfgMenuRepository, IncidentService incidentService,
      SsoAuthRepository ssoAuthRepository, TrackingSeriesRepo trackingSeriesRepo) {
    return new LoadingViewModel(bookMarkingRepository, profileRepository, recordingRepository, favouriteRepository, initDataRepository, voucherService, cfgMenuRepository, incidentService, ssoAuthRepository, trackingSeriesRepo);
  }
}
