package app.startup;

import java.util.concurrent.Executor;

import app.repository.AuthRepository;
import app.repository.SessionState;
import app.repository.CfgMenuRepository;
import app.repository.CommonValuesFacade;
import app.repository.InitDataRepository;
import app.repository.ProfileRepository;
import app.repository.ServiceDirectoryRepository;
import app.repository.SettingsReader;
import app.repository.SsoAuthRepository;

import app.util.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Despite its name, this builds LoginManager with an empty constructor and then sets eleven values
 * through LoginManagerInjector. Every get() gives a new instance.
 */
public final class AuraWorkerFactory implements Factory<LoginManager> {
    private final Provider<ServiceDirectoryRepository> serviceDirectoryRepository;

    private final Provider<SessionState> userDataRepository;

    private final Provider<InitDataRepository> initDataRepository;

    private final Provider<AuthRepository> authRepository;

    private final Provider<SettingsReader> settingsReader;

    private final Provider<CommonValuesFacade> commonValuesFacade;

    private final Provider<ProfileRepository> profileRepository;

    private final Provider<SsoAuthRepository> ssoAuthRepository;

    private final Provider<AppPreferences> appPreferences;

    private final Provider<CfgMenuRepository> cfgMenuRepository;

    private final Provider<Executor> executor;

    /**
     * The eleven arguments are stored unchanged. get() on each is deferred until a LoginManager is
     * built, and create must pass them in this same order.
     */
    public AuraWorkerFactory(Provider<ServiceDirectoryRepository> serviceDirectoryRepository,
                             Provider<SessionState> userDataRepository,
                             Provider<InitDataRepository> initDataRepository,
                             Provider<AuthRepository> authRepository,
                             Provider<SettingsReader> settingsReader,
                             Provider<CommonValuesFacade> commonValuesFacade,
                             Provider<ProfileRepository> profileRepository,
                             Provider<SsoAuthRepository> ssoAuthRepository,
                             Provider<AppPreferences> appPreferences,
                             Provider<CfgMenuRepository> cfgMenuRepository,
                             Provider<Executor> executor) {
        this.serviceDirectoryRepository = serviceDirectoryRepository;
        this.userDataRepository = userDataRepository;
        this.initDataRepository = initDataRepository;
        this.authRepository = authRepository;
        this.settingsReader = settingsReader;
        this.commonValuesFacade = commonValuesFacade;
        this.profileRepository = profileRepository;
        this.ssoAuthRepository = ssoAuthRepository;
        this.appPreferences = appPreferences;
        this.cfgMenuRepository = cfgMenuRepository;
        this.executor = executor;
    }

    public static AuraWorkerFactory create(Provider<ServiceDirectoryRepository> serviceDirectoryRepository,
                                           Provider<SessionState> userDataRepository,
                                           Provider<InitDataRepository> initDataRepository,
                                           Provider<AuthRepository> authRepository,
                                           Provider<SettingsReader> settingsReader,
                                           Provider<CommonValuesFacade> commonValuesFacade,
                                           Provider<ProfileRepository> profileRepository,
                                           Provider<SsoAuthRepository> ssoAuthRepository,
                                           Provider<AppPreferences> appPreferences,
                                           Provider<CfgMenuRepository> cfgMenuRepository,
                                           Provider<Executor> executor) {
        return new AuraWorkerFactory(serviceDirectoryRepository, userDataRepository,
                initDataRepository, authRepository, settingsReader, commonValuesFacade,
                profileRepository, ssoAuthRepository, appPreferences, cfgMenuRepository, executor);
    }

    /**
     * Sets nothing, so a LoginManager made here has none of its dependencies until get() fills
     * them.
     */
    public static LoginManager newAuraWorker() {
        return new LoginManager();
    }

    @Override
    public LoginManager get() {
        LoginManager instance = newAuraWorker();
        LoginManagerInjector.setServiceDirectoryRepository(instance, serviceDirectoryRepository.get());
        LoginManagerInjector.setSessionState(instance, userDataRepository.get());
        LoginManagerInjector.setInitDataRepository(instance, initDataRepository.get());
        LoginManagerInjector.setAuthRepository(instance, authRepository.get());
        LoginManagerInjector.setSettingsReader(instance, settingsReader.get());
        LoginManagerInjector.setCommonValuesFacade(instance, commonValuesFacade.get());
        LoginManagerInjector.setProfileRepository(instance, profileRepository.get());
        LoginManagerInjector.setSsoAuthRepository(instance, ssoAuthRepository.get());
        LoginManagerInjector.setAppPreferences(instance, appPreferences.get());
        LoginManagerInjector.setCfgMenuRepository(instance, cfgMenuRepository.get());
        LoginManagerInjector.setExecutor(instance, executor.get());
        return instance;
    }
}
