/*
 * Builds AppPreferences when asked. get() resolves the Application from its provider on every call
 * and passes it to provideAppPreferences, which calls AppModule. No result is kept, so repeated
 * get() calls repeat the module call.
 */
package app.di;

import android.app.Application;
import app.util.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AppPreferences, which AppModule creates from the Application instance.
 */
public final class AppPreferencesFactory implements Factory<AppPreferences> {
  private final AppModule module;

  private final Provider<Application> provider;

  public AppPreferencesFactory(AppModule module, Provider<Application> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AppPreferences get() {
    return provideAppPreferences(module, provider.get());
  }

  public static AppPreferencesFactory create(AppModule module,
      Provider<Application> provider) {
    return new AppPreferencesFactory(module, provider);
  }

  /**
   * Usable without a factory instance when an Application is already resolved. A null from the
   * module becomes a NullPointerException rather than a null injection.
   */
  public static AppPreferences provideAppPreferences(AppModule module, Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideAppPreferences(application));
  }
}
