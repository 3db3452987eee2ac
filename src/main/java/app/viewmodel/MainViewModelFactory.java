/*
 * Dagger factory that builds MainViewModel in two steps. get() calls each of its fourteen
 * providers, passes the ten repositories to the constructor through newInstance, and then hands
 * the CompositeDisposable, LoginManager, AppPreferences and Executor to MainViewModelInjector. The
 * view model is ready for use only after that second step. create and the constructor just store
 * the providers, so nothing is resolved until get() runs.
 */
package app.viewmodel;

import app.util.AppPreferences;
import app.startup.LoginManager;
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

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<MainViewModel> {
  /**
   * Providers are held rather than resolved values, so each get() call asks them again; whether
   * that yields new or shared objects depends on their bindings.
   */
  private final Provider<BookMarkingRepository> profileStoreProvider;

  private final Provider<ProfileRepository> profileManagerProvider;

  private final Provider<RecordingRepository> recordingsRepoProvider;

  private final Provider<FavouriteRepository> favouritesRepoProvider;

  private final Provider<InitDataRepository> initDataStoreProvider;

  private final Provider<VoucherService> voucherRepoProvider;

  private final Provider<CfgMenuRepository> cfgRepoProvider;

  private final Provider<IncidentService> countRepoProvider;

  private final Provider<SsoAuthRepository> avatarRepoProvider;

  private final Provider<TrackingSeriesRepo> bookmarkRepoProvider;

  /**
   * MainViewModel.onCleared disposes whatever this yields, so its life is tied to the view model
   * that receives it.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  /**
   * Supplies the LoginManager that get() stores in the view model's loginManager field.
   */
  private final Provider<LoginManager> contentRepoProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Executor> executorProvider;

  /**
   * Only stores the providers; none is called here, so a binding that fails does so later, inside
   * get().
   */
  public MainViewModelFactory(Provider<BookMarkingRepository> profileStoreProvider,
      Provider<ProfileRepository> profileManagerProvider,
      Provider<RecordingRepository> recordingsRepoProvider,
      Provider<FavouriteRepository> favouritesRepoProvider,
      Provider<InitDataRepository> initDataStoreProvider,
      Provider<VoucherService> voucherRepoProvider, Provider<CfgMenuRepository> cfgRepoProvider,
      Provider<IncidentService> countRepoProvider, Provider<SsoAuthRepository> avatarRepoProvider,
      Provider<TrackingSeriesRepo> bookmarkRepoProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<LoginManager> contentRepoProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<Executor> executorProvider) {
    this.profileStoreProvider = profileStoreProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.recordingsRepoProvider = recordingsRepoProvider;
    this.favouritesRepoProvider = favouritesRepoProvider;
    this.initDataStoreProvider = initDataStoreProvider;
    this.voucherRepoProvider = voucherRepoProvider;
    this.cfgRepoProvider = cfgRepoProvider;
    this.countRepoProvider = countRepoProvider;
    this.avatarRepoProvider = avatarRepoProvider;
    this.bookmarkRepoProvider = bookmarkRepoProvider;
    this.disposablesProvider = disposablesProvider;
    this.contentRepoProvider = contentRepoProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Static entry point with the same argument order as the constructor, which it calls directly.
   */
  public static MainViewModelFactory create(Provider<BookMarkingRepository> profileStoreProvider,
      Provider<ProfileRepository> profileManagerProvider,
      Provider<RecordingRepository> recordingsRepoProvider,
      Provider<FavouriteRepository> favouritesRepoProvider,
      Provider<InitDataRepository> initDataStoreProvider,
      Provider<VoucherService> voucherRepoProvider, Provider<CfgMenuRepository> cfgRepoProvider,
      Provider<IncidentService> countRepoProvider, Provider<SsoAuthRepository> avatarRepoProvider,
      Provider<TrackingSeriesRepo> bookmarkRepoProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<LoginManager> contentRepoProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<Executor> executorProvider) {
    return new MainViewModelFactory(profileStoreProvider, profileManagerProvider, recordingsRepoProvider, favouritesRepoProvider, initDataStoreProvider, voucherRepoProvider, cfgRepoProvider, countRepoProvider, avatarRepoProvider, bookmarkRepoProvider, disposablesProvider, contentRepoProvider, appPreferencesProvider, executorProvider);
  }

  /**
   * Sets only the constructor dependencies. disposables, loginManager, appPreferences and executor stay
   * null until MainViewModelInjector runs on the result.
   */
  public static MainViewModel newInstance(BookMarkingRepository storage,
      ProfileRepository repository, RecordingRepository recordingsRepo,
      FavouriteRepository favouritesRepo, InitDataRepository initDataStore,
      VoucherService voucherRepo, CfgMenuRepository cfgRepo, IncidentService countRepo,
      SsoAuthRepository avatarRepo, TrackingSeriesRepo bookmarkRepo) {
    return new MainViewModel(storage, repository, recordingsRepo, favouritesRepo, initDataStore, voucherRepo, cfgRepo, countRepo, avatarRepo, bookmarkRepo);
  }

  @Override
  public MainViewModel get() {
    // Constructor dependencies come first; the four injections after it each set an independent
    // field, so their order among themselves does not matter, but all must run before the instance
    // is returned.
    MainViewModel instance = newInstance(profileStoreProvider.get(), profileManagerProvider.get(), recordingsRepoProvider.get(), favouritesRepoProvider.get(), initDataStoreProvider.get(), voucherRepoProvider.get(), cfgRepoProvider.get(), countRepoProvider.get(), avatarRepoProvider.get(), bookmarkRepoProvider.get());
    MainViewModelInjector.injectDisposables(instance, disposablesProvider.get());
    MainViewModelInjector.injectLoginManager(instance, contentRepoProvider.get());
    MainViewModelInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    MainViewModelInjector.injectExecutor(instance, executorProvider.get());
    return instance;
  }
}
