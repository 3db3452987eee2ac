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
 * Each setter writes exactly one LoginManager field with no checks.
 */
public final class LoginManagerInjector {
    public static void setCfgMenuRepository(LoginManager loginManager, CfgMenuRepository cfgMenuRepository) {
        loginManager.cfgMenuRepository = cfgMenuRepository;
    }

    public static void setCommonValuesFacade(LoginManager loginManager, CommonValuesFacade commonValuesFacade) {
        loginManager.commonValuesFacade = commonValuesFacade;
    }

    public static void setSettingsReader(LoginManager loginManager, SettingsReader settingsReader) {
        loginManager.settingsReader = settingsReader;
    }

    public static void setExecutor(LoginManager loginManager, Executor executor) {
        loginManager.executor = executor;
    }

    public static void setInitDataRepository(LoginManager loginManager, InitDataRepository initDataRepository) {
        loginManager.initDataRepository = initDataRepository;
    }

    public static void setSessionState(LoginManager loginManager, SessionState sessionState) {
        loginManager.sessionState = sessionState;
    }

    public static void setAppPreferences(LoginManager loginManager, AppPreferences appPreferences) {
        loginManager.appPreferences = appPreferences;
    }

    public static void setProfileRepository(LoginManager loginManager, ProfileRepository profileRepository) {
        loginManager.profileRepository = profileRepository;
    }

    public static void setServiceDirectoryRepository(LoginManager loginManager, ServiceDirectoryRepository serviceDirectoryRepository) {
        loginManager.serviceDirectoryRepository = serviceDirectoryRepository;
    }

    public static void setAuthRepository(LoginManager loginManager, AuthRepository authRepository) {
        loginManager.authRepository = authRepository;
    }

    public static void setSsoAuthRepository(LoginManager loginManager, SsoAuthRepository ssoAuthRepository) {
        loginManager.ssoAuthRepository = ssoAuthRepository;
    }
}
