/*
 * Writes each dependency straight into a LoginManager field, one static setter per field. This
 * compiles only because those fields are reachable from this package. StateProvider calls these
 * setters right after constructing the instance, so the fields stay unset until then.
 */
package app.offline;

import app.download2.DownloadRepository;
import app.repository.AnalyticsTracker;
import app.repository.AuthApi;
import app.repository.AuthRepository;
import app.repository.CfgMenuRepository;
import app.repository.CommonValuesRepository;
import app.repository.DeviceIdRepository;
import app.repository.InitDataRepository;
import app.repository.ProfileRepository;
import app.repository.ServiceDirectoryRepository;
import app.repository.SsoAuthService;
import app.util3.PreferencesManager;

import java.util.concurrent.Executor;

/**
 * Thirteen setters, each a single assignment with no null check; calling one again replaces the
 * earlier reference.
 */
public final class StateInjector {
  /**
   * The parameter type and field name differ here; StateProvider fills this from its
   * analyticsProvider, which supplies a CfgMenuRepository.
   */
  public static void setSessionCredentials(final LoginManager instance,
      final CfgMenuRepository sessionCredentials) {
    instance.sessionCredentials = sessionCredentials;
  }

  public static void setSessionCleaner(final LoginManager instance,
      final CommonValuesRepository sessionCleaner) {
    instance.sessionCleaner = sessionCleaner;
  }

  public static void setDeviceStore(final LoginManager instance,
      final DeviceIdRepository deviceStore) {
    instance.deviceStore = deviceStore;
  }

  /**
   * A DownloadRepository is stored as profileRepository; StateProvider takes it from
   * loggerProvider.
   */
  public static void setProfileRepository(final LoginManager instance,
      final DownloadRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void setBackgroundExecutor(final LoginManager instance,
      final Executor backgroundExecutor) {
    instance.backgroundExecutor = backgroundExecutor;
  }

  /**
   * An AnalyticsTracker is stored as accountManager; StateProvider takes it from networkProvider.
   */
  public static void setAccountManager(final LoginManager instance,
      final AnalyticsTracker accountManager) {
    instance.accountManager = accountManager;
  }

  public static void setDataRepository(final LoginManager instance,
      final InitDataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void setSessionStore(final LoginManager instance,
      final AuthRepository sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void setUserPreferences(final LoginManager instance,
      final PreferencesManager userPreferences) {
    instance.userPreferences = userPreferences;
  }

  /**
   * A ProfileRepository is stored as networkHelper; StateProvider takes it from userProvider.
   */
  public static void setNetworkHelper(final LoginManager instance,
      final ProfileRepository networkHelper) {
    instance.networkHelper = networkHelper;
  }

  public static void setConfigRepository(final LoginManager instance,
      final ServiceDirectoryRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void setAuthService(final LoginManager instance, final AuthApi authService) {
    instance.authService = authService;
  }

  public static void setSsoRepository(final LoginManager instance,
      final SsoAuthService ssoRepository) {
    instance.ssoRepository = ssoRepository;
  }
}
