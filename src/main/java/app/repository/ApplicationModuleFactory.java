package app.repository;

import android.app.Application;

import app.database.SdDao;
import app.database.SessionStore;
import app.network.ResponseBodyApi;

import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new DialDiscovery on each get(). All five providers, including the Application, are
 * resolved at call time.
 */
public final class ApplicationModuleFactory implements Factory<DialDiscovery> {
  private final Provider<CastContext> settingsProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ResponseBodyApi> discoveryProvider;

  private final Provider<SessionStore> userProvider;

  private final Provider<SdDao> endpointProvider;

  public ApplicationModuleFactory(Provider<CastContext> settingsProvider,
      Provider<Application> applicationProvider, Provider<ResponseBodyApi> discoveryProvider,
      Provider<SessionStore> userProvider, Provider<SdDao> endpointProvider) {
    this.settingsProvider = settingsProvider;
    this.applicationProvider = applicationProvider;
    this.discoveryProvider = discoveryProvider;
    this.userProvider = userProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public DialDiscovery get() {
    // Argument order follows the DialDiscovery constructor: cast context, application, API,
    // session store, endpoint store.
    return newInstance(settingsProvider.get(), applicationProvider.get(), discoveryProvider.get(), userProvider.get(), endpointProvider.get());
  }

  public static ApplicationModuleFactory create(Provider<CastContext> settingsProvider,
      Provider<Application> applicationProvider, Provider<ResponseBodyApi> discoveryProvider,
      Provider<SessionStore> userProvider, Provider<SdDao> endpointProvider) {
    return new ApplicationModuleFactory(settingsProvider, applicationProvider, discoveryProvider, userProvider, endpointProvider);
  }

  /**
   * For callers that already hold every dependency. It bypasses the providers.
   */
  public static DialDiscovery newInstance(CastContext settingsProvider,
      Application applicationProvider, ResponseBodyApi discoveryProvider, SessionStore userProvider,
      SdDao endpointProvider) {
    return new DialDiscovery(settingsProvider, applicationProvider, discoveryProvider, userProvider, endpointProvider);
  }
}
