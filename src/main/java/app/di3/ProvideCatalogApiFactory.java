/*
 * Turns the Retrofit from its provider into a CatalogApi client via ServiceModule, applying
 * Dagger's null check before returning it.
 */
package app.di3;

import retrofit2.Retrofit;
import app.network.CatalogApi;

/**
 * Supplies CatalogApi by handing the provider's Retrofit to
 * ServiceModule.provideCatalogApi.
 */
public final class ProvideCatalogApiFactory implements dagger.internal.Factory<CatalogApi> {
  private final ServiceModule module;

  /**
   * Only stored by the constructor; get() is the sole caller, so creating the factory does no
   * Retrofit work.
   */
  private final javax.inject.Provider<Retrofit> serviceLocatorProvider;

  public ProvideCatalogApiFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  @Override
  public CatalogApi get() {
    // Each call asks the provider again and makes a new ServiceModule call; nothing is kept
    // between calls.
    return provideCatalogApi(module, serviceLocatorProvider.get());
  }

  public static ProvideCatalogApiFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    return new ProvideCatalogApiFactory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a Retrofit is already at hand.
   */
  public static CatalogApi provideCatalogApi(ServiceModule instance,
      Retrofit retrofitClient) {
    // Throws NullPointerException if ServiceModule returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCatalogApi(retrofitClient));
  }
}
