/*
 * Resolves a Retrofit through its provider and turns it into a TokenApi client via ServiceModule,
 * applying Dagger's null check to the returned value.
 */
package app.di3;

import retrofit2.Retrofit;
import app.network.TokenApi;

/**
 * Supplies TokenApi by handing the provider's Retrofit to ServiceModule.provideTokenApi.
 */
public final class ProvideTokenApiFactory implements dagger.internal.Factory<TokenApi> {
  private final ServiceModule module;

  /**
   * The constructor just stores this; get() is the sole caller, so creating the factory does no
   * Retrofit work.
   */
  private final javax.inject.Provider<Retrofit> serviceLocatorProvider;

  public ProvideTokenApiFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  @Override
  public TokenApi get() {
    // Each call repeats the provider lookup and the ServiceModule call; no client is cached.
    return provideTokenApi(module, serviceLocatorProvider.get());
  }

  public static ProvideTokenApiFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    return new ProvideTokenApiFactory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a Retrofit is already at hand.
   */
  public static TokenApi provideTokenApi(ServiceModule instance,
      Retrofit retrofitClient) {
    // Throws NullPointerException if ServiceModule returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTokenApi(retrofitClient));
  }
}
