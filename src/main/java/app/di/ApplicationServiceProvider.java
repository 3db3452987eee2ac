package app.di;

import android.app.Application;
import app.util.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AppPreferences, which AppModule creates from the Application instance.
 */
public final class ApplicationServiceProvider implements Factory<AppPreferences> {
  private final AppModule module;

  private final Provider<Application> provider;

  public ApplicationServiceProvider(AppModule module, Provider<Application> provider) {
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

  public static ApplicationServiceProvider create(AppModule module,
      Provider<Application> provider) {
    return new ApplicationServiceProvider(module, provider);
  }

  public static AppPreferences provideApplicationService(AppModule module, Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideAppPreferences(application));
  }
}
