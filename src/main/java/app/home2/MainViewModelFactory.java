/*
 * A Dagger factory that assembles a MainViewModel from eleven providers. Seven values go to the
 * constructor. The other four, the disposables, the content use case, the login manager and the
 * downloads repository, are then set through MainViewModelInjector. Every get call reads each
 * provider again, so whether instances are shared depends on how those providers are scoped.
 */
package app.home2;

import dagger.internal.Factory;

import javax.inject.Provider;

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

public final class MainViewModelFactory implements Factory<MainViewModel> {
    private final Provider<CfgMenuRepository> menuRepositoryProvider;
    private final Provider<SessionState> sessionManagerProvider;
    private final Provider<ProfileRepository> profileRepositoryProvider;
    private final Provider<AuthRepository> userRepositoryProvider;
    private final Provider<VoucherService> loginRepositoryProvider;
    private final Provider<CommonValuesFacade> preferencesRepositoryProvider;
    private final Provider<InitDataRepository> contentRepositoryProvider;
    /**
     * This and the following three providers feed field injection, not the constructor.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;
    private final Provider<ContentUseCase> contentUseCaseProvider;
    private final Provider<LoginManager> loginManagerProvider;
    private final Provider<DownloadsRepository> downloadRepositoryProvider;

    public MainViewModelFactory(Provider<CfgMenuRepository> menuRepositoryProvider, Provider<SessionState> sessionManagerProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<AuthRepository> userRepositoryProvider, Provider<VoucherService> loginRepositoryProvider, Provider<CommonValuesFacade> preferencesRepositoryProvider, Provider<InitDataRepository> contentRepositoryProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider, Provider<ContentUseCase> contentUseCaseProvider, Provider<LoginManager> loginManagerProvider, Provider<DownloadsRepository> downloadRepositoryProvider) {
        this.menuRepositoryProvider = menuRepositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.preferencesRepositoryProvider = preferencesRepositoryProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.disposablesProvider = disposablesProvider;
        this.contentUseCaseProvider = contentUseCaseProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.downloadRepositoryProvider = downloadRepositoryProvider;
    }

    /**
     * Static entry point equal to the constructor. It takes the providers in the same order.
     */
    public static MainViewModelFactory create(Provider<CfgMenuRepository> menuRepositoryProvider, Provider<SessionState> sessionManagerProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<AuthRepository> userRepositoryProvider, Provider<VoucherService> loginRepositoryProvider, Provider<CommonValuesFacade> preferencesRepositoryProvider, Provider<InitDataRepository> contentRepositoryProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider, Provider<ContentUseCase> contentUseCaseProvider, Provider<LoginManager> loginManagerProvider, Provider<DownloadsRepository> downloadRepositoryProvider) {
        return new MainViewModelFactory(menuRepositoryProvider, sessionManagerProvider, profileRepositoryProvider, userRepositoryProvider, loginRepositoryProvider, preferencesRepositoryProvider, contentRepositoryProvider, disposablesProvider, contentUseCaseProvider, loginManagerProvider, downloadRepositoryProvider);
    }

    /**
     * Builds the instance with only the constructor dependencies. Its injected fields stay null
     * until the MainViewModelInjector setters run.
     */
    public static MainViewModel newInstance(CfgMenuRepository menuRepository, SessionState sessionManager, ProfileRepository profileRepository, AuthRepository userRepository, VoucherService loginRepository, CommonValuesFacade preferencesRepository, InitDataRepository contentRepository) {
        return new MainViewModel(menuRepository, sessionManager, profileRepository,
                userRepository, loginRepository, preferencesRepository, contentRepository);
    }

    @Override
    public MainViewModel get() {
        // Constructor first, then all four injections before returning, so callers of get always
        // receive a fully wired instance.
        MainViewModel instance = newInstance(this.menuRepositoryProvider.get(), this.sessionManagerProvider.get(), this.profileRepositoryProvider.get(), this.userRepositoryProvider.get(), this.loginRepositoryProvider.get(), this.preferencesRepositoryProvider.get(), this.contentRepositoryProvider.get());
        MainViewModelInjector.injectDisposables(instance, this.disposablesProvider.get());
        MainViewModelInjector.injectContentUseCase(instance, this.contentUseCaseProvider.get());
        MainViewModelInjector.injectLoginManager(instance, this.loginManagerProvider.get());
        MainViewModelInjector.injectDownloadRepository(instance, this.downloadRepositoryProvider.get());
        return instance;
    }
}
