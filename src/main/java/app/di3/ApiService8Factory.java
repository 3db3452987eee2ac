package app.di3;

import app.client.RetrofitClient;
import app.network.ApiService8;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;

/**
 * Supplies ApiService8 by handing the provider's RetrofitClient to
 * ServiceModule.provideApiService8.
 */
public final class ApiService8Factory implements Factory<ApiService8> {
  private final ServiceModule module;

  private final Provider<RetrofitClient> serviceLocatorProvider;

  public ApiService8Factory(ServiceModule module,
      Provider<RetrofitClient> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  /**
   * Reads the provider on every call, so each get() goes through the module again.
   */
  @Override
  public ApiService8 get() {
    return provideApiService8(module, serviceLocatorProvider.get());
  }

  public static ApiService8Factory create(ServiceModule module,
      Provider<RetrofitClient> serviceLocatorProvider) {
    return new ApiService8Factory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a RetrofitClient is already at hand.
   */
  public static ApiService8 provideApiService8(ServiceModule instance,
      RetrofitClient retrofitClient) {
    return Preconditions.e(instance.provideApiService8(retrofitClient));
  }
}
