package app.startup;

import app.util.AppPreferences;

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

/**
 * Each setter writes exactly one LoginManager field with no checks. Setters are named by the type
 * they take; the field written is the one in the body, e.g. setCfgMenuRepository writes
 * credentialsProvider.
 */
public final class LoginManagerInjector {
    public static void setCfgMenuRepository(LoginManager loginManager, CfgMenuRepository cfgMenuRepository) {
        loginManager.credentialsProvider = cfgMenuRepository;
    }

    public static void setCommonValuesFacade(LoginManager loginManager, CommonValuesFacade commonValuesFacade) {
        loginManager.cacheManager = commonValuesFacade;
    }

    public static void setSettingsReader(LoginManager loginManager, SettingsReader settingsReader) {
        loginManager.deviceIdStore = settingsReader;
    }

    public static void setExecutor(LoginManager loginManager, Executor executor) {
        loginManager.executor = executor;
    }

    public static void setInitDataRepository(LoginManager loginManager, InitDataRepository initDataRepository) {
        loginManager.initDataRepository = initDataRepository;
    }

    /**
     * Stores the SessionState as sessionStore, and setAppPreferences stores the AppPreferences as
     * userPreferences.
     */
    public static void setSessionState(LoginManager loginManager, SessionState sessionState) {
        loginManager.sessionStore = sessionState;
    }

    public static void setAppPreferences(LoginManager loginManager, AppPreferences appPreferences) {
        loginManager.userPreferences = appPreferences;
    }

    public static void setProfileRepository(LoginManager loginManager, ProfileRepository profileRepository) {
        loginManager.profileRepository = profileRepository;
    }

    public static void setServiceDirectoryRepository(LoginManager loginManager, ServiceDirectoryRepository serviceDirectoryRepository) {
        loginManager.endpointRepository = serviceDirectoryRepository;
    }

    /**
     * Stores the AuthRepository as authApi, and setSsoAuthRepository stores the SsoAuthRepository as
     * ssoRepository.
     */
    public static void setAuthRepository(LoginManager loginManager, AuthRepository authRepository) {
        loginManager.authApi = authRepository;
    }

    public static void setSsoAuthRepository(LoginManager loginManager, SsoAuthRepository ssoAuthRepository) {
        loginManager.ssoRepository = ssoAuthRepository;
    }
}
