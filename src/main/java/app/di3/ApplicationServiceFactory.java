package app.di3;

import android.app.Application;
import f8.b_2;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies the b_2 returned by AppModule.provideImageLoader for the Application from
 * applicationProvider.
 */
public final class ApplicationServiceFactory implements e_2<b_2> {
  private final AppModule module;

  private final i_2<Application> applicationProvider;

  public ApplicationServiceFactory(AppModule module, i_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationServiceFactory create(AppModule module,
      i_2<Application> applicationProvider) {
    return new ApplicationServiceFactory(module, applicationProvider);
  }

  /**
   * Static, so it works with an Application already at hand and needs no factory.
   */
  public static b_2 provideInstance(AppModule module, Application applicationProvider) {
    return h_2.e(module.provideImageLoader(applicationProvider));
  }

  /**
   * Fetches the Application on every call; nothing is cached here.
   */
  @Override
  public b_2 get() {
    return provideInstance(module, applicationProvider.get());
  }
}
