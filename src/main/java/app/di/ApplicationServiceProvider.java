package app.di;

import android.app.Application;
import app.util.AppPreferences;
import ig.e_2;
import ig.h_2;
import mg.a_2;

/**
 * Factory for AppPreferences, which AppComponent creates from the Application instance.
 */
public final class ApplicationServiceProvider implements e_2<AppPreferences> {
  private final AppComponent module;

  private final a_2<Application> provider;

  public ApplicationServiceProvider(AppComponent module, a_2<Application> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Resolves the Application on each call and asks the module again. No result is kept here.
   */
  @Override
  public AppPreferences get() {
    return provideApplicationService(module, provider.get());
  }

  public static ApplicationServiceProvider create(AppComponent module,
      a_2<Application> provider) {
    return new ApplicationServiceProvider(module, provider);
  }

  public static AppPreferences provideApplicationService(AppComponent module, Application application) {
    return h_2.e(module.provideAppPreferences(application));
  }
}
