package app.di;

import app.database.SdDao;
import app.pixel.PixelTracker;
import okhttp3.Interceptor;

/**
 * Builds the OkHttp Interceptor from the SdDao and a handle to the PixelTrackerBuilder provider.
 */
public final class InterceptorFactory implements ig.e_2<Interceptor> {
  private final AppComponent module;

  private final mg.a_2<PixelTracker.PixelTrackerBuilder> provider;

  private final mg.a_2<SdDao> provider2;

  public InterceptorFactory(AppComponent module, mg.a_2<PixelTracker.PixelTrackerBuilder> provider,
      mg.a_2<SdDao> provider2) {
    this.module = module;
    this.provider = provider;
    this.provider2 = provider2;
  }

  /**
   * The builder provider is passed through ig.d_2.a instead of calling get(), so no builder is
   * resolved here; only the SdDao is.
   */
  @Override
  public Interceptor get() {
    return provideInterceptor(module, ig.d_2.a(provider), provider2.get());
  }

  public static InterceptorFactory create(AppComponent module,
      mg.a_2<PixelTracker.PixelTrackerBuilder> provider, mg.a_2<SdDao> provider2) {
    return new InterceptorFactory(module, provider, provider2);
  }

  public static Interceptor provideInterceptor(AppComponent instance,
      fg.a_2<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilder, SdDao sdDao) {
    return ig.h_2.e(instance.provideInterceptor(pixelTrackerBuilder, sdDao));
  }
}
