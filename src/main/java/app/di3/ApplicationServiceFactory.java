/*
 * Supplies a b_2 for injection. get takes the Application from its provider and hands it to
 * AppModule.provideImageLoader through the static provideInstance, which a caller already holding
 * an Application can also call directly.
 */
package app.di3;

import android.app.Application;
import f8.b_2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationServiceFactory implements Factory<b_2> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationServiceFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationServiceFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationServiceFactory(module, applicationProvider);
  }

  public static b_2 provideInstance(AppModule module, Application applicationProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never yields null.
    return Preconditions.checkNotNullFromProvides(module.provideImageLoader(applicationProvider));
  }

  @Override
  public b_2 get() {
    // Nothing is cached, so each call asks the provider again and runs the module method again.
    return provideInstance(module, applicationProvider.get());
  }
}
