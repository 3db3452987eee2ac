/*
 * Supplies a WatermarkRepository: get() resolves a WatermarkApi, WatermarkDao and SdDao from
 * provider1, provider2 and provider3, in that order, and passes them with AppModule to
 * provideWatermarkRepository.
 */
package app.di;

import app.api2.WatermarkApi;
import app.database.SdDao;
import app.database.WatermarkDao;
import app.repository.WatermarkRepository;

public final class WatermarkRepositoryFactory implements dagger.internal.Factory<WatermarkRepository> {
  private final AppModule module;

  private final javax.inject.Provider<WatermarkApi> provider1;

  private final javax.inject.Provider<WatermarkDao> provider2;

  private final javax.inject.Provider<SdDao> provider3;

  public WatermarkRepositoryFactory(AppModule module, javax.inject.Provider<WatermarkApi> provider1,
      javax.inject.Provider<WatermarkDao> provider2, javax.inject.Provider<SdDao> provider3) {
    this.module = module;
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
  }

  @Override
  public WatermarkRepository get() {
    // No repository is stored here, so every call goes back to the module with newly resolved
    // dependencies.
    return provideWatermarkRepository(module, provider1.get(), provider2.get(), provider3.get());
  }

  public static WatermarkRepositoryFactory create(AppModule module, javax.inject.Provider<WatermarkApi> provider1,
      javax.inject.Provider<WatermarkDao> provider2, javax.inject.Provider<SdDao> provider3) {
    return new WatermarkRepositoryFactory(module, provider1, provider2, provider3);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive a null repository.
   */
  public static WatermarkRepository provideWatermarkRepository(AppModule instance, WatermarkApi api,
      WatermarkDao dao, SdDao sdDao) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWatermarkRepository(api, dao, sdDao));
  }
}
