/*
 * Supplies LocalStore by passing the Application from its provider to
 * CoreModule.provideDownloadManager; the static provide does the same for callers holding the
 * values, and rejects a null result with NullPointerException.
 */
package app.di3;

import android.app.Application;

import app.storage.LocalStore;

import dagger.internal.Provider;

public final class ApplicationProviderFactory implements dagger.internal.Factory<LocalStore> {
  private final CoreModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationProviderFactory(CoreModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalStore get() {
    // Each call fetches the Application again and runs provideDownloadManager again; this class
    // keeps no result.
    return provide(module, applicationProvider.get());
  }

  public static ApplicationProviderFactory create(
      CoreModule module, Provider<Application> applicationProvider) {
    return new ApplicationProviderFactory(module, applicationProvider);
  }

  public static LocalStore provide(CoreModule instance, Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDownloadManager(application));
  }
}
