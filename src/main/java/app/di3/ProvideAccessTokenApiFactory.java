/*
 * Resolves a Retrofit through its provider and turns it into an AccessTokenApi client via
 * ServiceModule, applying Dagger's null check on the way out.
 */
package app.di3;

import retrofit2.Retrofit;
import app.network.AccessTokenApi;

/**
 * Supplies AccessTokenApi by handing the provider's Retrofit to
 * ServiceModule.provideAccessTokenApi.
 */
public final class ProvideAccessTokenApiFactory implements dagger.internal.Factory<AccessTokenApi> {
  private final ServiceModule module;

  /**
   * The constructor only stores this provider; get() is the sole caller, so building the factory
   * starts no Retrofit work.
   */
  private final javax.inject.Provider<Retrofit> serviceLocatorProvider;

  public ProvideAccessTokenApiFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  @Override
  public AccessTokenApi get() {
    // Nothing is memoized: each call asks the provider again and makes a fresh ServiceModule call.
    return provideAccessTokenApi(module, serviceLocatorProvider.get());
  }

  public static ProvideAccessTokenApiFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    return new ProvideAccessTokenApiFactory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a Retrofit is already at hand.
   */
  public static AccessTokenApi provideAccessTokenApi(ServiceModule instance,
      Retrofit retrofitClient) {
    // Throws NullPointerException if ServiceModule returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAccessTokenApi(retrofitClient));
  }
}
