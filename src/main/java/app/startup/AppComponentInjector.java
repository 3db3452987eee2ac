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
 * Each setter writes exactly one LoginManager field with no checks. The field written is the one
 * in the body, not the one the method name suggests, e.g. setPlayerConfig writes
 * credentialsProvider.
 */
public final class AppComponentInjector {
    public static void setPlayerConfig(LoginManager loginManager, CfgMenuRepository cfgMenuRepository) {
        loginManager.credentialsProvider = cfgMenuRepository;
    }

    public static void setSessionStore(LoginManager loginManager, CommonValuesFacade commonValuesFacade) {
        loginManager.cacheManager = commonValuesFacade;
    }

    public static void setAnalyticsClient(LoginManager loginManager, SettingsReader settingsReader) {
        loginManager.deviceIdStore = settingsReader;
    }

    public static void setExecutor(LoginManager loginManager, Executor executor) {
        loginManager.executor = executor;
    }

    public static void setRepository(LoginManager loginManager, InitDataRepository initDataRepository) {
        loginManager.initDataRepository = initDataRepository;
    }

    /**
     * Stores the SessionState as sessionStore, and setSettings stores the AppPreferences as
     * userPreferences.
     */
    public static void setDeviceInfo(LoginManager loginManager, SessionState authRepository2) {
        loginManager.sessionStore = authRepository2;
    }

    public static void setSettings(LoginManager loginManager, AppPreferences appPreferences) {
        loginManager.userPreferences = appPreferences;
    }

    public static void setCatalogService(LoginManager loginManager, ProfileRepository profileRepository) {
        loginManager.profileRepository = profileRepository;
    }

    public static void setContentRepository(LoginManager loginManager, ServiceDirectoryRepository serviceDirectoryRepository) {
        loginManager.endpointRepository = serviceDirectoryRepository;
    }

    /**
     * Stores the AuthRepository as authApi, and setStorage stores the SsoAuthRepository as
     * ssoRepository.
     */
    public static void setProfileService(LoginManager loginManager, AuthRepository authRepository) {
        loginManager.authApi = authRepository;
    }

    public static void setStorage(LoginManager loginManager, SsoAuthRepository ssoAuthRepository) {
        loginManager.ssoRepository = ssoAuthRepository;
    }
}
