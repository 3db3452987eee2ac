/*
 * Converts the Retrofit from its provider into a CfgAppApi client via ServiceModule and applies
 * Dagger's null check to the result.
 */
package app.di3;

import retrofit2.Retrofit;
import app.network.CfgAppApi;

/**
 * Supplies CfgAppApi by handing the provider's Retrofit to
 * ServiceModule.provideCfgAppApi.
 */
public final class ProvideCfgAppApiFactory implements dagger.internal.Factory<CfgAppApi> {
  private final ServiceModule module;

  /**
   * Only get() calls this provider; the constructor just stores it, so creating the factory does
   * no Retrofit work.
   */
  private final javax.inject.Provider<Retrofit> serviceLocatorProvider;

  public ProvideCfgAppApiFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  @Override
  public CfgAppApi get() {
    // Each call asks the provider and ServiceModule afresh; no client is retained.
    return provideCfgAppApi(module, serviceLocatorProvider.get());
  }

  public static ProvideCfgAppApiFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    return new ProvideCfgAppApiFactory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a Retrofit is already at hand.
   */
  public static CfgAppApi provideCfgAppApi(ServiceModule instance,
      Retrofit retrofitClient) {
    // Throws NullPointerException if ServiceModule returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCfgAppApi(retrofitClient));
  }
}
