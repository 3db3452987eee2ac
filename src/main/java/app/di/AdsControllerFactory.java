package app.di;

import android.app.Application;
import castsession.AdsController;

/**
 * The module here is SdkModule, not AppComponent. get() resolves the Application and delegates to
 * initAdsSdk.
 */
public final class AdsControllerFactory implements ig.e_2<AdsController> {
  private final SdkModule module;

  private final mg.a_2<Application> provider;

  public AdsControllerFactory(SdkModule module, mg.a_2<Application> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AdsController get() {
    return provideAdsController(module, provider.get());
  }

  public static AdsControllerFactory create(SdkModule module, mg.a_2<Application> provider) {
    return new AdsControllerFactory(module, provider);
  }

  // May return null when the SDK could not be initialised
  public static AdsController provideAdsController(SdkModule instance, Application application) {
    // Returned directly, without the ig.h_2.e wrap used in the other factories.
    return instance.initAdsSdk(application);
  }
}
