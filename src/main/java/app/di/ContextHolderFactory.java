/*
 * Wires the Application into a RootDetector through provideContextHolder. No RootDetector is
 * stored, so each get() call goes back to the module for a new one.
 */
package app.di;

import android.app.Application;
import rootdetection.RootDetector;

/**
 * Builds RootDetector from the Application provider. The Application is resolved at each get()
 * and handed to the AppModule instance.
 */
public final class ContextHolderFactory implements dagger.internal.Factory<RootDetector> {
  private final AppModule module;

  private final javax.inject.Provider<Application> provider;

  public ContextHolderFactory(AppModule module, javax.inject.Provider<Application> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RootDetector get() {
    return provideContextHolder(module, provider.get());
  }

  public static ContextHolderFactory create(AppModule module, javax.inject.Provider<Application> provider) {
    return new ContextHolderFactory(module, provider);
  }

  /**
   * The Application must already be resolved; a null RootDetector from the module makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static RootDetector provideContextHolder(AppModule instance, Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideContextHolder(application));
  }
}
