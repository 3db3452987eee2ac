package app.di3;

import app.client.RetrofitClient;
import app.network.ApiService12;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;

/**
 * Supplies ApiService12 by handing the provider's RetrofitClient to
 * ServiceModule.provideApiService12.
 */
public final class ApiService12Factory implements Factory<ApiService12> {
  private final ServiceModule module;

  private final Provider<RetrofitClient> serviceLocatorProvider;

  public ApiService12Factory(ServiceModule module,
      Provider<RetrofitClient> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  /**
   * Reads the provider on every call, so each get() goes through the module again.
   */
  @Override
  public ApiService12 get() {
    return provideApiService12(module, serviceLocatorProvider.get());
  }

  public static ApiService12Factory create(ServiceModule module,
      Provider<RetrofitClient> serviceLocatorProvider) {
    return new ApiService12Factory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a RetrofitClient is already at hand.
   */
  public static ApiService12 provideApiService12(ServiceModule instance,
      RetrofitClient retrofitClient) {
    return Preconditions.e(instance.provideApiService12(retrofitClient));
  }
}
