package app.di3;

import app.client.RetrofitClient;
import app.network.ResponseBodyApi;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;

/**
 * Supplies ResponseBodyApi by handing the provider's RetrofitClient to
 * ServiceModule.provideApiService4.
 */
public final class ApiService4Factory implements Factory<ResponseBodyApi> {
  private final ServiceModule module;

  private final Provider<RetrofitClient> serviceLocatorProvider;

  public ApiService4Factory(ServiceModule module,
      Provider<RetrofitClient> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  /**
   * Reads the provider on every call, so each get() goes through the module again.
   */
  @Override
  public ResponseBodyApi get() {
    return provideApiService4(module, serviceLocatorProvider.get());
  }

  public static ApiService4Factory create(ServiceModule module,
      Provider<RetrofitClient> serviceLocatorProvider) {
    return new ApiService4Factory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a RetrofitClient is already at hand.
   */
  public static ResponseBodyApi provideApiService4(ServiceModule instance,
      RetrofitClient retrofitClient) {
    return Preconditions.e(instance.provideApiService4(retrofitClient));
  }
}
