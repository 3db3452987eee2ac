package app.home2;

import ig.e_2;

import mg.a_2;

import app.repository.AuthRepository;
import app.repository.SessionState;
import app.repository.CfgMenuRepository;
import app.repository.CommonValuesFacade;
import app.repository.DownloadsRepository;
import app.repository.InitDataRepository;
import app.repository.ProfileRepository;
import app.repository.VoucherService;

import app.startup.ContentUseCase;
import app.startup.LoginManager;

/**
 * Each get() builds a new MainViewModel and pulls a value from every provider. Seven values go
 * through the constructor, and the remaining four are set as fields afterwards.
 */
public final class MainViewModelFactory implements e_2<MainViewModel> {
    private final a_2<CfgMenuRepository> menuRepositoryProvider;
    private final a_2<SessionState> sessionManagerProvider;
    private final a_2<ProfileRepository> profileRepositoryProvider;
    private final a_2<AuthRepository> userRepositoryProvider;
    private final a_2<VoucherService> loginRepositoryProvider;
    private final a_2<CommonValuesFacade> preferencesRepositoryProvider;
    private final a_2<InitDataRepository> contentRepositoryProvider;
    private final a_2<io.reactivex.disposables.a_2> disposablesProvider;
    private final a_2<ContentUseCase> settingsRepositoryProvider;
    private final a_2<LoginManager> locationRepositoryProvider;
    private final a_2<DownloadsRepository> downloadRepositoryProvider;

    /**
     * Providers are ordered as the seven MainViewModel constructor arguments first, then
     * disposables, settings, location and downloads for field injection.
     */
    public MainViewModelFactory(a_2<CfgMenuRepository> menuRepositoryProvider, a_2<SessionState> sessionManagerProvider, a_2<ProfileRepository> profileRepositoryProvider, a_2<AuthRepository> userRepositoryProvider, a_2<VoucherService> loginRepositoryProvider, a_2<CommonValuesFacade> preferencesRepositoryProvider, a_2<InitDataRepository> contentRepositoryProvider, a_2<io.reactivex.disposables.a_2> disposablesProvider, a_2<ContentUseCase> settingsRepositoryProvider, a_2<LoginManager> locationRepositoryProvider, a_2<DownloadsRepository> downloadRepositoryProvider) {
        this.menuRepositoryProvider = menuRepositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.preferencesRepositoryProvider = preferencesRepositoryProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.disposablesProvider = disposablesProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.downloadRepositoryProvider = downloadRepositoryProvider;
    }

    public static MainViewModelFactory create(a_2<CfgMenuRepository> menuRepositoryProvider, a_2<SessionState> sessionManagerProvider, a_2<ProfileRepository> profileRepositoryProvider, a_2<AuthRepository> userRepositoryProvider, a_2<VoucherService> loginRepositoryProvider, a_2<CommonValuesFacade> preferencesRepositoryProvider, a_2<InitDataRepository> contentRepositoryProvider, a_2<io.reactivex.disposables.a_2> disposablesProvider, a_2<ContentUseCase> settingsRepositoryProvider, a_2<LoginManager> locationRepositoryProvider, a_2<DownloadsRepository> downloadRepositoryProvider) {
        return new MainViewModelFactory(menuRepositoryProvider, sessionManagerProvider, profileRepositoryProvider, userRepositoryProvider, loginRepositoryProvider, preferencesRepositoryProvider, contentRepositoryProvider, disposablesProvider, settingsRepositoryProvider, locationRepositoryProvider, downloadRepositoryProvider);
    }

    /**
     * An instance made here has its four injected fields unset until MainViewModelInjector fills
     * them, so it must not be used directly.
     */
    public static MainViewModel newInstance(CfgMenuRepository menuRepository, SessionState sessionManager, ProfileRepository profileRepository, AuthRepository userRepository, VoucherService loginRepository, CommonValuesFacade preferencesRepository, InitDataRepository contentRepository) {
        return new MainViewModel(menuRepository, sessionManager, profileRepository,
                userRepository, loginRepository, preferencesRepository, contentRepository);
    }

    @Override
    public MainViewModel get() {
        // The instance must exist before injection. The four inject calls that follow are
        // independent of each other.
        MainViewModel instance = newInstance(this.menuRepositoryProvider.get(), this.sessionManagerProvider.get(), this.profileRepositoryProvider.get(), this.userRepositoryProvider.get(), this.loginRepositoryProvider.get(), this.preferencesRepositoryProvider.get(), this.contentRepositoryProvider.get());
        // Without this, onCleared has no composite to dispose.
        MainViewModelInjector.injectDisposables(instance, this.disposablesProvider.get());
        MainViewModelInjector.injectSettingsRepository(instance, this.settingsRepositoryProvider.get());
        MainViewModelInjector.injectLocationRepository(instance, this.locationRepositoryProvider.get());
        MainViewModelInjector.injectDownloadRepository(instance, this.downloadRepositoryProvider.get());
        return instance;
    }
}
