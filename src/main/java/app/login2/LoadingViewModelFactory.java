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
 * through MainViewModelInjector. Provider field names do not match the types they carry; for
 * example, tokenProvider supplies a FavouriteRepository. Go by the generic types when wiring.
 */
public final class LoadingViewModelFactory implements Factory<LoadingViewModel> {
  private final Provider<BookMarkingRepository> repositoryProvider;

  private final Provider<ProfileRepository> profileProvider;

  private final Provider<RecordingRepository> sessionProvider;

  private final Provider<FavouriteRepository> tokenProvider;

  private final Provider<InitDataRepository> deviceProvider;

  private final Provider<VoucherService> configProvider;

  private final Provider<CfgMenuRepository> analyticsProvider;

  private final Provider<IncidentService> disposablesProvider;

  private final Provider<SsoAuthRepository> networkProvider;

  private final Provider<TrackingSeriesRepo> eventProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<LoginManager> dispatcherProvider;

  private final Provider<AppPreferences> schedulerProvider;

  private final Provider<Executor> executorProvider;

  public LoadingViewModelFactory(Provider<BookMarkingRepository> repositoryProvider,
      Provider<ProfileRepository> profileProvider, Provider<RecordingRepository> sessionProvider,
      Provider<FavouriteRepository> tokenProvider,
      Provider<InitDataRepository> deviceProvider, Provider<VoucherService> configProvider,
      Provider<CfgMenuRepository> analyticsProvider,
      Provider<IncidentService> disposablesProvider, Provider<SsoAuthRepository> networkProvider,
      Provider<TrackingSeriesRepo> eventProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<LoginManager> dispatcherProvider, Provider<AppPreferences> schedulerProvider,
      Provider<Executor> executorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileProvider = profileProvider;
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
    this.deviceProvider = deviceProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
    this.disposablesProvider = disposablesProvider;
    this.networkProvider = networkProvider;
    this.eventProvider = eventProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.schedulerProvider = schedulerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public LoadingViewModel get() {
    // Each provider is queried on every get(), so sharing between instances depends only on the
    // providers' own scoping. Argument order follows the parameter types of newInstance.
    LoadingViewModel instance = newInstance(repositoryProvider.get(), profileProvider.get(), sessionProvider.get(), tokenProvider.get(), deviceProvider.get(), configProvider.get(), analyticsProvider.get(), disposablesProvider.get(), networkProvider.get(), eventProvider.get());
    // These members are set after construction, so neither constructor can rely on them.
    // injectRepository receives the LoginManager and injectSession receives the AppPreferences,
    // whatever their names suggest.
    MainViewModelInjector.injectDisposables(instance, compositeDisposableProvider.get());
    MainViewModelInjector.injectRepository(instance, dispatcherProvider.get());
    MainViewModelInjector.injectSession(instance, schedulerProvider.get());
    MainViewModelInjector.injectExecutor(instance, executorProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static LoadingViewModelFactory create(Provider<BookMarkingRepository> repositoryProvider,
      Provider<ProfileRepository> profileProvider, Provider<RecordingRepository> sessionProvider,
      Provider<FavouriteRepository> tokenProvider,
      Provider<InitDataRepository> deviceProvider, Provider<VoucherService> configProvider,
      Provider<CfgMenuRepository> analyticsProvider,
      Provider<IncidentService> disposablesProvider, Provider<SsoAuthRepository> networkProvider,
      Provider<TrackingSeriesRepo> eventProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<LoginManager> dispatcherProvider, Provider<AppPreferences> schedulerProvider,
      Provider<Executor> executorProvider) {
    return new LoadingViewModelFactory(repositoryProvider, profileProvider, sessionProvider, tokenProvider, deviceProvider, configProvider, analyticsProvider, disposablesProvider, networkProvider, eventProvider, compositeDisposableProvider, dispatcherProvider, schedulerProvider, executorProvider);
  }

  /**
   * Builds the view model without the four injected members. A caller using this directly must
   * inject them itself.
   */
  public static LoadingViewModel newInstance(BookMarkingRepository bookMarkingRepository,
      ProfileRepository mProfileRepository, RecordingRepository mSession,
      FavouriteRepository mChildrenBlock, InitDataRepository mAnalytics,
      VoucherService mNetwork, CfgMenuRepository mExecutor, IncidentService mNavigationCommands,
      SsoAuthRepository mTypeformManager, TrackingSeriesRepo mIntentBuilder) {
    return new LoadingViewModel(bookMarkingRepository, mProfileRepository, mSession, mChildrenBlock, mAnalytics, mNetwork, mExecutor, mNavigationCommands, mTypeformManager, mIntentBuilder);
  }
}
