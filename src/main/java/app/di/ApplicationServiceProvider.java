package app.di;

import android.app.Application;
import app.util.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AppPreferences, which AppComponent creates from the Application instance.
 */
public final class ApplicationServiceProvider implements Factory<AppPreferences> {
  private final AppComponent module;

  private final Provider<Application> provider;

  public ApplicationServiceProvider(AppComponent module, Provider<Application> provider) {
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
      Provider<Application> provider) {
    return new ApplicationServiceProvider(module, provider);
  }

  public static AppPreferences provideApplicationService(AppComponent module, Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideAppPreferences(application));
  }
}
