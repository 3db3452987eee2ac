/*
 * Supplies an OkHttp Interceptor built by AppModule.provideInterceptor from a
 * PixelTracker.PixelTrackerBuilder provider and an SdDao; provider holds the builder and provider2
 * holds the SdDao.
 */
package app.di;

import app.database.SdDao;
import app.pixel.PixelTracker;
import okhttp3.Interceptor;

public final class InterceptorFactory implements dagger.internal.Factory<Interceptor> {
  private final AppModule module;

  private final javax.inject.Provider<PixelTracker.PixelTrackerBuilder> provider;

  private final javax.inject.Provider<SdDao> provider2;

  public InterceptorFactory(AppModule module, javax.inject.Provider<PixelTracker.PixelTrackerBuilder> provider,
      javax.inject.Provider<SdDao> provider2) {
    this.module = module;
    this.provider = provider;
    this.provider2 = provider2;
  }

  /**
   * The builder provider is passed through dagger.internal.DoubleCheck.a instead of calling get(), so no builder is
   * resolved here; only the SdDao is.
   */
  @Override
  public Interceptor get() {
    return provideInterceptor(module, dagger.internal.DoubleCheck.lazy(provider), provider2.get());
  }

  public static InterceptorFactory create(AppModule module,
      javax.inject.Provider<PixelTracker.PixelTrackerBuilder> provider, javax.inject.Provider<SdDao> provider2) {
    return new InterceptorFactory(module, provider, provider2);
  }

  /**
   * Takes a dagger.Lazy instead of the builder, so the module decides when a builder is created,
   * if ever. DoubleCheck.lazy makes that Lazy return the same builder on every get(), and each
   * factory get() makes a new Lazy. A null Interceptor makes checkNotNullFromProvides throw.
   */
  public static Interceptor provideInterceptor(AppModule instance,
      dagger.Lazy<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilder, SdDao sdDao) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInterceptor(pixelTrackerBuilder, sdDao));
  }
}
