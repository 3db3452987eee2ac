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

import java.util.concurrent.Executor;

/**
 * Builds a new MainViewModel on every get(), taking each dependency from its provider at that
 * moment rather than reusing earlier ones.
 */
public final class MainViewModelFactory implements ig.e_2<MainViewModel> {
  private final mg.a_2<BookMarkingRepository> profileStoreProvider;

  private final mg.a_2<ProfileRepository> profileManagerProvider;

  private final mg.a_2<RecordingRepository> recordingsRepoProvider;

  private final mg.a_2<FavouriteRepository> favouritesRepoProvider;

  private final mg.a_2<InitDataRepository> initDataStoreProvider;

  private final mg.a_2<VoucherService> voucherRepoProvider;

  private final mg.a_2<CfgMenuRepository> cfgRepoProvider;

  private final mg.a_2<IncidentService> countRepoProvider;

  private final mg.a_2<SsoAuthRepository> avatarRepoProvider;

  private final mg.a_2<TrackingSeriesRepo> bookmarkRepoProvider;

  /**
   * Supplies the container that MainViewModel disposes in onCleared.
   */
  private final mg.a_2<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  /**
   * Supplies the LoginManager injected into MainViewModel.repository.
   */
  private final mg.a_2<LoginManager> contentRepoProvider;

  private final mg.a_2<AppPreferences> sessionProvider;

  private final mg.a_2<Executor> executorProvider;

  public MainViewModelFactory(mg.a_2<BookMarkingRepository> profileStoreProvider,
      mg.a_2<ProfileRepository> profileManagerProvider,
      mg.a_2<RecordingRepository> recordingsRepoProvider,
      mg.a_2<FavouriteRepository> favouritesRepoProvider,
      mg.a_2<InitDataRepository> initDataStoreProvider,
      mg.a_2<VoucherService> voucherRepoProvider, mg.a_2<CfgMenuRepository> cfgRepoProvider,
      mg.a_2<IncidentService> countRepoProvider, mg.a_2<SsoAuthRepository> avatarRepoProvider,
      mg.a_2<TrackingSeriesRepo> bookmarkRepoProvider,
      mg.a_2<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      mg.a_2<LoginManager> contentRepoProvider, mg.a_2<AppPreferences> sessionProvider,
      mg.a_2<Executor> executorProvider) {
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
    this.sessionProvider = sessionProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Static alternative to the constructor that takes the same providers in the same order.
   */
  public static MainViewModelFactory create(mg.a_2<BookMarkingRepository> profileStoreProvider,
      mg.a_2<ProfileRepository> profileManagerProvider,
      mg.a_2<RecordingRepository> recordingsRepoProvider,
      mg.a_2<FavouriteRepository> favouritesRepoProvider,
      mg.a_2<InitDataRepository> initDataStoreProvider,
      mg.a_2<VoucherService> voucherRepoProvider, mg.a_2<CfgMenuRepository> cfgRepoProvider,
      mg.a_2<IncidentService> countRepoProvider, mg.a_2<SsoAuthRepository> avatarRepoProvider,
      mg.a_2<TrackingSeriesRepo> bookmarkRepoProvider,
      mg.a_2<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      mg.a_2<LoginManager> contentRepoProvider, mg.a_2<AppPreferences> sessionProvider,
      mg.a_2<Executor> executorProvider) {
    return new MainViewModelFactory(profileStoreProvider, profileManagerProvider, recordingsRepoProvider, favouritesRepoProvider, initDataStoreProvider, voucherRepoProvider, cfgRepoProvider, countRepoProvider, avatarRepoProvider, bookmarkRepoProvider, disposablesProvider, contentRepoProvider, sessionProvider, executorProvider);
  }

  /**
   * Sets only the constructor dependencies. disposables, repository, session and executor stay
   * null until MainViewModelInjector runs on the result.
   */
  public static MainViewModel newInstance(BookMarkingRepository storage,
      ProfileRepository repository, RecordingRepository recordingsRepo,
      FavouriteRepository favouritesRepo, InitDataRepository initDataStore,
      VoucherService voucherRepo, CfgMenuRepository cfgRepo, IncidentService countRepo,
      SsoAuthRepository avatarRepo, TrackingSeriesRepo bookmarkRepo) {
    return new MainViewModel(storage, repository, recordingsRepo, favouritesRepo, initDataStore, voucherRepo, cfgRepo, countRepo, avatarRepo, bookmarkRepo);
  }

  /**
   * Constructor dependencies come first, then the four field injections. The instance must not be
   * handed out or used until all of them have run.
   */
  @Override
  public MainViewModel get() {
    MainViewModel instance = newInstance(profileStoreProvider.get(), profileManagerProvider.get(), recordingsRepoProvider.get(), favouritesRepoProvider.get(), initDataStoreProvider.get(), voucherRepoProvider.get(), cfgRepoProvider.get(), countRepoProvider.get(), avatarRepoProvider.get(), bookmarkRepoProvider.get());
    MainViewModelInjector.injectDisposables(instance, disposablesProvider.get());
    MainViewModelInjector.injectRepository(instance, contentRepoProvider.get());
    MainViewModelInjector.injectSession(instance, sessionProvider.get());
    MainViewModelInjector.injectExecutor(instance, executorProvider.get());
    return instance;
  }
}
