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
public final class DialDiscoveryFactory implements Factory<DialDiscovery> {
  private final Provider<CastContext> castContextProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ResponseBodyApi> responseBodyApiProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SdDao> sdDaoProvider;

  public DialDiscoveryFactory(Provider<CastContext> castContextProvider,
      Provider<Application> applicationProvider, Provider<ResponseBodyApi> responseBodyApiProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<SdDao> sdDaoProvider) {
    this.castContextProvider = castContextProvider;
    this.applicationProvider = applicationProvider;
    this.responseBodyApiProvider = responseBodyApiProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.sdDaoProvider = sdDaoProvider;
  }

  @Override
  public DialDiscovery get() {
    // Argument order follows the DialDiscovery constructor: cast context, application, API,
    // session store, endpoint store.
    return newInstance(castContextProvider.get(), applicationProvider.get(), responseBodyApiProvider.get(), sessionStoreProvider.get(), sdDaoProvider.get());
  }

  public static DialDiscoveryFactory create(Provider<CastContext> castContextProvider,
      Provider<Application> applicationProvider, Provider<ResponseBodyApi> responseBodyApiProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<SdDao> sdDaoProvider) {
    return new DialDiscoveryFactory(castContextProvider, applicationProvider, responseBodyApiProvider, sessionStoreProvider, sdDaoProvider);
  }

  /**
   * For callers that already hold every dependency. It bypasses the providers.
   */
  public static DialDiscovery newInstance(CastContext castContext,
      Application application, ResponseBodyApi responseBodyApi, SessionStore sessionStore,
      SdDao sdDao) {
    return new DialDiscovery(castContext, application, responseBodyApi, sessionStore, sdDao);
  }
}
