package app.di3;

import app.client.RetrofitClient;
import app.network.ApiService6;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;

/**
 * Supplies ApiService6 by handing the provider's RetrofitClient to
 * ServiceModule.provideApiService6.
 */
public final class ApiService6Factory implements Factory<ApiService6> {
  private final ServiceModule module;

  private final Provider<RetrofitClient> serviceLocatorProvider;

  public ApiService6Factory(ServiceModule module,
      Provider<RetrofitClient> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  /**
   * Reads the provider on every call, so each get() goes through the module again.
   */
  @Override
  public ApiService6 get() {
    return provideApiService6(module, serviceLocatorProvider.get());
  }

  public static ApiService6Factory create(ServiceModule module,
      Provider<RetrofitClient> serviceLocatorProvider) {
    return new ApiService6Factory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a RetrofitClient is already at hand.
   */
  public static ApiService6 provideApiService6(ServiceModule instance,
      RetrofitClient retrofitClient) {
    return Preconditions.e(instance.provideApiService6(retrofitClient));
  }
}
