/*
 * Supplies an SsoAuthRepository: get() resolves an SdDao, SsoApi and DeviceIdDao and passes them
 * with AppModule to provideSsoAuthRepository. The providers are named by position: provider is the
 * SdDao, provider2 the SsoApi and provider3 the DeviceIdDao.
 */
package app.di;

import app.api2.SsoApi;
import app.database.DeviceIdDao;
import app.database.SdDao;
import app.repository.SsoAuthRepository;

public final class SsoAuthRepositoryFactory implements dagger.internal.Factory<SsoAuthRepository> {
  private final AppModule module;

  private final javax.inject.Provider<SdDao> provider;

  private final javax.inject.Provider<SsoApi> provider2;

  private final javax.inject.Provider<DeviceIdDao> provider3;

  public SsoAuthRepositoryFactory(AppModule module, javax.inject.Provider<SdDao> provider, javax.inject.Provider<SsoApi> provider2,
      javax.inject.Provider<DeviceIdDao> provider3) {
    this.module = module;
    this.provider = provider;
    this.provider2 = provider2;
    this.provider3 = provider3;
  }

  @Override
  public SsoAuthRepository get() {
    return provideSsoAuthRepository(module, provider.get(), provider2.get(), provider3.get());
  }

  public static SsoAuthRepositoryFactory create(AppModule module, javax.inject.Provider<SdDao> provider,
      javax.inject.Provider<SsoApi> provider2, javax.inject.Provider<DeviceIdDao> provider3) {
    return new SsoAuthRepositoryFactory(module, provider, provider2, provider3);
  }

  /**
   * Only the returned repository is checked: checkNotNullFromProvides throws NullPointerException
   * if the module returns null, and the arguments are passed through as given.
   */
  public static SsoAuthRepository provideSsoAuthRepository(AppModule instance, SdDao sdDao, SsoApi ssoApi,
      DeviceIdDao deviceIdDao) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSsoAuthRepository(sdDao, ssoApi, deviceIdDao));
  }
}
