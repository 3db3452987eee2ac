/*
 * Dagger factory that builds a new LoginManager on every get call and fills its thirteen fields
 * from the injected providers through StateInjector. The providers are kept as given, and each one
 * is asked for a single value per get, in the order the setters are called. Any scoping or caching
 * therefore lives in the providers, not here. The type parameter of each provider, not its field
 * name, decides which LoginManager field gets its value. For example, voucherProvider supplies the
 * AuthRepository stored as sessionStore.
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

import dagger.internal.Factory;
import javax.inject.Provider;
public final class StateProvider implements Factory<LoginManager> {
  private final Provider<ServiceDirectoryRepository> sessionStoreProvider;

  private final Provider<AuthRepository> voucherProvider;

  private final Provider<InitDataRepository> localizationProvider;

  private final Provider<AuthApi> deviceProvider;

  private final Provider<DeviceIdRepository> settingsProvider;

  private final Provider<CommonValuesRepository> profileProvider;

  private final Provider<ProfileRepository> userProvider;

  private final Provider<SsoAuthService> tokenProvider;

  private final Provider<PreferencesManager> clientProvider;

  private final Provider<CfgMenuRepository> analyticsProvider;

  private final Provider<DownloadRepository> loggerProvider;

  private final Provider<AnalyticsTracker> networkProvider;

  private final Provider<Executor> executorProvider;

  /**
   * Only stores the providers; no dependency is created until get runs.
   */
  public StateProvider(Provider<ServiceDirectoryRepository> sessionStoreProvider,
      Provider<AuthRepository> voucherProvider,
      Provider<InitDataRepository> localizationProvider, Provider<AuthApi> deviceProvider,
      Provider<DeviceIdRepository> settingsProvider,
      Provider<CommonValuesRepository> profileProvider, Provider<ProfileRepository> userProvider,
      Provider<SsoAuthService> tokenProvider, Provider<PreferencesManager> clientProvider,
      Provider<CfgMenuRepository> analyticsProvider, Provider<DownloadRepository> loggerProvider,
      Provider<AnalyticsTracker> networkProvider, Provider<Executor> executorProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.voucherProvider = voucherProvider;
    this.localizationProvider = localizationProvider;
    this.deviceProvider = deviceProvider;
    this.settingsProvider = settingsProvider;
    this.profileProvider = profileProvider;
    this.userProvider = userProvider;
    this.tokenProvider = tokenProvider;
    this.clientProvider = clientProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
    this.networkProvider = networkProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public LoginManager get() {
    LoginManager instance = createState();
    StateInjector.setConfigRepository(instance, sessionStoreProvider.get());
    StateInjector.setSessionStore(instance, voucherProvider.get());
    StateInjector.setDataRepository(instance, localizationProvider.get());
    StateInjector.setAuthService(instance, deviceProvider.get());
    StateInjector.setDeviceStore(instance, settingsProvider.get());
    StateInjector.setSessionCleaner(instance, profileProvider.get());
    StateInjector.setNetworkHelper(instance, userProvider.get());
    StateInjector.setSsoRepository(instance, tokenProvider.get());
    StateInjector.setUserPreferences(instance, clientProvider.get());
    StateInjector.setSessionCredentials(instance, analyticsProvider.get());
    StateInjector.setProfileRepository(instance, loggerProvider.get());
    StateInjector.setAccountManager(instance, networkProvider.get());
    // The executor is injected last; each provider's get runs in exactly the sequence of these
    // lines.
    StateInjector.setBackgroundExecutor(instance, executorProvider.get());
    return instance;
  }

  /**
   * Same parameter order as the constructor; the providers all have distinct type parameters, so
   * passing them in another order does not compile.
   */
  public static StateProvider create(
      Provider<ServiceDirectoryRepository> sessionStoreProvider,
      Provider<AuthRepository> voucherProvider,
      Provider<InitDataRepository> localizationProvider, Provider<AuthApi> deviceProvider,
      Provider<DeviceIdRepository> settingsProvider,
      Provider<CommonValuesRepository> profileProvider, Provider<ProfileRepository> userProvider,
      Provider<SsoAuthService> tokenProvider, Provider<PreferencesManager> clientProvider,
      Provider<CfgMenuRepository> analyticsProvider, Provider<DownloadRepository> loggerProvider,
      Provider<AnalyticsTracker> networkProvider, Provider<Executor> executorProvider) {
    return new StateProvider(sessionStoreProvider, voucherProvider, localizationProvider,
        deviceProvider, settingsProvider, profileProvider, userProvider, tokenProvider, clientProvider, analyticsProvider, loggerProvider, networkProvider, executorProvider);
  }

  /**
   * Uses the no-argument constructor, so the returned LoginManager has none of the fields that get
   * injects; callers other than get must set them through StateInjector themselves.
   */
  public static LoginManager createState() {
    return new LoginManager();
  }
}
