/*
 * Resolves a Retrofit through its provider and converts it into a ResponseBodyApi client via
 * ServiceModule, with Dagger's null check on the result.
 */
package app.di3;

import retrofit2.Retrofit;
import app.network.ResponseBodyApi;

/**
 * Supplies ResponseBodyApi by handing the provider's Retrofit to
 * ServiceModule.provideResponseBodyApi.
 */
public final class ProvideResponseBodyApiFactory implements dagger.internal.Factory<ResponseBodyApi> {
  private final ServiceModule module;

  /**
   * Held but unused by the constructor; get() alone calls it, so building the factory starts no
   * Retrofit work.
   */
  private final javax.inject.Provider<Retrofit> serviceLocatorProvider;

  public ProvideResponseBodyApiFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  @Override
  public ResponseBodyApi get() {
    // No memoization: two calls mean two provider lookups and two ServiceModule calls.
    return provideResponseBodyApi(module, serviceLocatorProvider.get());
  }

  public static ProvideResponseBodyApiFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    return new ProvideResponseBodyApiFactory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a Retrofit is already at hand.
   */
  public static ResponseBodyApi provideResponseBodyApi(ServiceModule instance,
      Retrofit retrofitClient) {
    // A null from ServiceModule throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideResponseBodyApi(retrofitClient));
  }
}
