package app.di3;

import app.client.RetrofitClient;
import app.network.WebService;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;

/**
 * Supplies WebService by handing the provider's RetrofitClient to
 * ServiceModule.provideApiService9.
 */
public final class ApiService9Factory implements Factory<WebService> {
  private final ServiceModule module;

  private final Provider<RetrofitClient> serviceLocatorProvider;

  public ApiService9Factory(ServiceModule module,
      Provider<RetrofitClient> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  /**
   * Reads the provider on every call, so each get() goes through the module again.
   */
  @Override
  public WebService get() {
    return provideApiService9(module, serviceLocatorProvider.get());
  }

  public static ApiService9Factory create(ServiceModule module,
      Provider<RetrofitClient> serviceLocatorProvider) {
    return new ApiService9Factory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a RetrofitClient is already at hand.
   */
  public static WebService provideApiService9(ServiceModule instance,
      RetrofitClient retrofitClient) {
    return Preconditions.e(instance.provideApiService9(retrofitClient));
  }
}
