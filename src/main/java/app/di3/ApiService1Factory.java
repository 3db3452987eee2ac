package app.di3;

import app.client.RetrofitClient;
import app.network.TokenApi;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;

/**
 * Supplies TokenApi by handing the provider's RetrofitClient to ServiceModule.provideApiService1.
 */
public final class ApiService1Factory implements Factory<TokenApi> {
  private final ServiceModule module;

  private final Provider<RetrofitClient> serviceLocatorProvider;

  public ApiService1Factory(ServiceModule module,
      Provider<RetrofitClient> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  /**
   * Reads the provider on every call, so each get() goes through the module again.
   */
  @Override
  public TokenApi get() {
    return provideApiService1(module, serviceLocatorProvider.get());
  }

  public static ApiService1Factory create(ServiceModule module,
      Provider<RetrofitClient> serviceLocatorProvider) {
    return new ApiService1Factory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a RetrofitClient is already at hand.
   */
  public static TokenApi provideApiService1(ServiceModule instance,
      RetrofitClient retrofitClient) {
    return Preconditions.e(instance.provideApiService1(retrofitClient));
  }
}
