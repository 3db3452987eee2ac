/*
 * Supplies an EpgService. The factory stores only the module and the Retrofit provider, so
 * creating it resolves nothing.
 */
package app.di;

import app.api2.EpgService;

/**
 * Builds EpgService from the retrofit dependency, resolved on each get(). The AppModule
 * instance performs the construction.
 */
public final class EpgServiceFactory implements dagger.internal.Factory<EpgService> {
  private final AppModule module;

  private final javax.inject.Provider<retrofit2.Retrofit> provider;

  public EpgServiceFactory(AppModule module, javax.inject.Provider<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public EpgService get() {
    return provideEpgService(module, provider.get());
  }

  public static EpgServiceFactory create(AppModule module, javax.inject.Provider<retrofit2.Retrofit> provider) {
    return new EpgServiceFactory(module, provider);
  }

  /**
   * The Retrofit argument must already be resolved; a null EpgService from the module makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static EpgService provideEpgService(AppModule instance, retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEpgService(retrofit));
  }
}
