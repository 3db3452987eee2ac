/*
 * Resolves a Retrofit through its provider and turns it into a CdnTokenApi client via
 * ServiceModule, with Dagger's null check on the result.
 */
package app.di3;

import retrofit2.Retrofit;
import app.network.CdnTokenApi;

/**
 * Supplies CdnTokenApi by handing the provider's Retrofit to
 * ServiceModule.provideCdnTokenApi.
 */
public final class ProvideCdnTokenApiFactory implements dagger.internal.Factory<CdnTokenApi> {
  private final ServiceModule module;

  /**
   * The constructor stores this without calling it; get() alone does, so building the factory
   * starts no Retrofit work.
   */
  private final javax.inject.Provider<Retrofit> serviceLocatorProvider;

  public ProvideCdnTokenApiFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  @Override
  public CdnTokenApi get() {
    // No memoization: every call repeats both the provider lookup and the ServiceModule call.
    return provideCdnTokenApi(module, serviceLocatorProvider.get());
  }

  public static ProvideCdnTokenApiFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    return new ProvideCdnTokenApiFactory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a Retrofit is already at hand.
   */
  public static CdnTokenApi provideCdnTokenApi(ServiceModule instance,
      Retrofit retrofitClient) {
    // A null from ServiceModule throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCdnTokenApi(retrofitClient));
  }
}
