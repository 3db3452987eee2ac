/*
 * Resolves a Retrofit through its provider and turns it into an AuraApi client via ServiceModule,
 * with Dagger's null check applied to the result.
 */
package app.di3;

import retrofit2.Retrofit;
import app.api2.AuraApi;

/**
 * Supplies AuraApi by handing the provider's Retrofit to
 * ServiceModule.provideAuraApi.
 */
public final class ProvideAuraApiFactory implements dagger.internal.Factory<AuraApi> {
  private final ServiceModule module;

  /**
   * Only stored by the constructor; get() alone calls it, so creating the factory does no Retrofit
   * work.
   */
  private final javax.inject.Provider<Retrofit> serviceLocatorProvider;

  public ProvideAuraApiFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  @Override
  public AuraApi get() {
    // Every call asks the provider and ServiceModule again; no client is kept between calls.
    return provideAuraApi(module, serviceLocatorProvider.get());
  }

  public static ProvideAuraApiFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    return new ProvideAuraApiFactory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a Retrofit is already at hand.
   */
  public static AuraApi provideAuraApi(ServiceModule instance,
      Retrofit retrofitClient) {
    // A null from ServiceModule throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuraApi(retrofitClient));
  }
}
