package app.di;

import android.app.Application;
import com.google.android.gms.cast.framework.CastContext;

/**
 * The module here is SdkModule, not AppModule. get() resolves the Application and delegates to
 * initAdsSdk.
 */
public final class AdsControllerFactory implements dagger.internal.Factory<CastContext> {
  private final SdkModule module;

  private final javax.inject.Provider<Application> provider;

  public AdsControllerFactory(SdkModule module, javax.inject.Provider<Application> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CastContext get() {
    return provideAdsController(module, provider.get());
  }

  public static AdsControllerFactory create(SdkModule module, javax.inject.Provider<Application> provider) {
    return new AdsControllerFactory(module, provider);
  }

  // May return null when the SDK could not be initialised
  public static CastContext provideAdsController(SdkModule instance, Application application) {
    // Returned directly, without the dagger.internal.Preconditions.e wrap used in the other factories.
    return instance.initAdsSdk(application);
  }
}
