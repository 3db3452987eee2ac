/*
 * Resolves a Retrofit through its provider and turns it into a HomeZoneTokenApi client via
 * ServiceModule, with Dagger's null check applied on the way out.
 */
package app.di3;

import retrofit2.Retrofit;
import app.network.HomeZoneTokenApi;

/**
 * Supplies HomeZoneTokenApi by handing the provider's Retrofit to
 * ServiceModule.provideHomeZoneTokenApi.
 */
public final class ProvideHomeZoneTokenApiFactory implements dagger.internal.Factory<HomeZoneTokenApi> {
  private final ServiceModule module;

  /**
   * Stored but not called by the constructor; get() is the sole caller, so building the factory
   * triggers no Retrofit work.
   */
  private final javax.inject.Provider<Retrofit> serviceLocatorProvider;

  public ProvideHomeZoneTokenApiFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  @Override
  public HomeZoneTokenApi get() {
    // Nothing is memoized: each call repeats the provider lookup and the ServiceModule call.
    return provideHomeZoneTokenApi(module, serviceLocatorProvider.get());
  }

  public static ProvideHomeZoneTokenApiFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    return new ProvideHomeZoneTokenApiFactory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a Retrofit is already at hand.
   */
  public static HomeZoneTokenApi provideHomeZoneTokenApi(ServiceModule instance,
      Retrofit retrofitClient) {
    // A null from ServiceModule becomes a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHomeZoneTokenApi(retrofitClient));
  }
}
