/*
 * Dagger factory for AuthRepository. It keeps one provider per constructor argument and, on each
 * get(), reads every provider and builds a new repository through newInstance. create only wraps
 * the providers, while newInstance builds from ready values.
 */
package app.repository;

import app.api2.TokenApi;
import app.database.CommonValuesDao;
import app.database.DeviceIdDao;
import app.database.SdDao;
import app.database.SessionStore;

import dagger.internal.Factory;
import java.util.concurrent.Executor;

import javax.inject.Provider;
public final class AuthRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<DeviceIdDao> deviceIdDaoProvider;

  private final Provider<CommonValuesDao> commonValuesDaoProvider;

  private final Provider<SdDao> sdDaoProvider;

  private final Provider<Executor> executorProvider;

  /**
   * Providers are stored unresolved; nothing is read from them until get() runs.
   */
  public AuthRepositoryFactory(Provider<TokenApi> tokenApiProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<DeviceIdDao> deviceIdDaoProvider,
      Provider<CommonValuesDao> commonValuesDaoProvider, Provider<SdDao> sdDaoProvider,
      Provider<Executor> executorProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.deviceIdDaoProvider = deviceIdDaoProvider;
    this.commonValuesDaoProvider = commonValuesDaoProvider;
    this.sdDaoProvider = sdDaoProvider;
    this.executorProvider = executorProvider;
  }

  public static AuthRepositoryFactory create(Provider<TokenApi> tokenApiProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<DeviceIdDao> deviceIdDaoProvider,
      Provider<CommonValuesDao> commonValuesDaoProvider, Provider<SdDao> sdDaoProvider,
      Provider<Executor> executorProvider) {
    return new AuthRepositoryFactory(tokenApiProvider, sessionStoreProvider, deviceIdDaoProvider, commonValuesDaoProvider, sdDaoProvider, executorProvider);
  }

  /**
   * Arguments are passed in the constructor's order: token api, session store, device id store,
   * common values store, endpoint store, executor.
   */
  public static AuthRepository newInstance(TokenApi tokenApi, SessionStore sessionStore,
      DeviceIdDao deviceIdDao, CommonValuesDao commonValuesDao, SdDao sdDao, Executor executor) {
    return new AuthRepository(tokenApi, sessionStore, deviceIdDao, commonValuesDao, sdDao, executor);
  }

  @Override
  public AuthRepository get() {
    // Each call yields a new AuthRepository; whether the dependencies are shared depends on how
    // each provider is bound.
    return newInstance(tokenApiProvider.get(), sessionStoreProvider.get(), deviceIdDaoProvider.get(), commonValuesDaoProvider.get(), sdDaoProvider.get(), executorProvider.get());
  }
}
