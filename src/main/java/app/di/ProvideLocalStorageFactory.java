/*
 * Calls PlayerModule.createStorage with the Application drawn from its provider on each get(),
 * keeping no result between calls. create() and provideStorage() are static equivalents of the
 * constructor and get(), and provideStorage throws NullPointerException if the module returns
 * null.
 */
package app.di;

import android.app.Application;
import app.storage.LocalStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLocalStorageFactory implements Factory<LocalStorage> {
  private final PlayerModule playerModule;

  private final Provider<Application> applicationProvider;

  public ProvideLocalStorageFactory(PlayerModule playerModule,
      Provider<Application> applicationProvider) {
    this.playerModule = playerModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalStorage get() {
    return provideStorage(playerModule, applicationProvider.get());
  }

  public static ProvideLocalStorageFactory create(PlayerModule playerModule,
      Provider<Application> applicationProvider) {
    return new ProvideLocalStorageFactory(playerModule, applicationProvider);
  }

  public static LocalStorage provideStorage(PlayerModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.createStorage(application));
  }
}
