/*
 * Dagger factory for LoginManager that holds one provider per dependency. Providers are stored at
 * construction and resolved only inside get(), and each get() resolves every one of the eleven
 * again before returning.
 */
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
 * Builds LoginManager with an empty constructor and then sets eleven values
 * through LoginManagerInjector. Every get() gives a new instance.
 */
public final class LoginManagerFactory implements Factory<LoginManager> {
    private final Provider<ServiceDirectoryRepository> serviceDirectoryRepository;

    private final Provider<SessionState> sessionState;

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
     * Only stores the providers and resolves none of them. Whether a dependency is new on each
     * get() depends on how its provider is bound.
     */
    public LoginManagerFactory(Provider<ServiceDirectoryRepository> serviceDirectoryRepository,
                             Provider<SessionState> sessionState,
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
        this.sessionState = sessionState;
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

    /**
     * Static entry point that is equivalent to calling the constructor.
     */
    public static LoginManagerFactory create(Provider<ServiceDirectoryRepository> serviceDirectoryRepository,
                                           Provider<SessionState> sessionState,
                                           Provider<InitDataRepository> initDataRepository,
                                           Provider<AuthRepository> authRepository,
                                           Provider<SettingsReader> settingsReader,
                                           Provider<CommonValuesFacade> commonValuesFacade,
                                           Provider<ProfileRepository> profileRepository,
                                           Provider<SsoAuthRepository> ssoAuthRepository,
                                           Provider<AppPreferences> appPreferences,
                                           Provider<CfgMenuRepository> cfgMenuRepository,
                                           Provider<Executor> executor) {
        return new LoginManagerFactory(serviceDirectoryRepository, sessionState,
                initDataRepository, authRepository, settingsReader, commonValuesFacade,
                profileRepository, ssoAuthRepository, appPreferences, cfgMenuRepository, executor);
    }

    /**
     * Returns a LoginManager with none of its dependencies set. Code that uses it directly must
     * set each of them through LoginManagerInjector itself.
     */
    public static LoginManager newInstance() {
        return new LoginManager();
    }

    @Override
    public LoginManager get() {
        // The setters run in a fixed order, and a provider that throws aborts get() before any
        // instance is returned.
        LoginManager instance = newInstance();
        LoginManagerInjector.setServiceDirectoryRepository(instance, serviceDirectoryRepository.get());
        LoginManagerInjector.setSessionState(instance, sessionState.get());
        LoginManagerInjector.setInitDataRepository(instance, initDataRepository.get());
        LoginManagerInjector.setAuthRepository(instance, authRepository.get());
        LoginManagerInjector.setSettingsReader(instance, settingsReader.get());
        LoginManagerInjector.setCommonValuesFacade(instance, commonValuesFacade.get());
        LoginManagerInjector.setProfileRepository(instance, profileRepository.get());
        LoginManagerInjector.setSsoAuthRepository(instance, ssoAuthRepository.get());
        LoginManagerInjector.setAppPreferences(instance, appPreferences.get());
        LoginManagerInjector.setCfgMenuRepository(instance, cfgMenuRepository.get());
        // The Executor is resolved on each get() like the repositories, so its lifetime, too,
        // comes from the binding.
        LoginManagerInjector.setExecutor(instance, executor.get());
        return instance;
    }
}
