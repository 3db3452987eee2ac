package app.di3;

import retrofit2.Retrofit;
import app.network.ResponseBodyApi;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;

/**
 * Supplies ResponseBodyApi by handing the provider's Retrofit to
 * ServiceModule.provideApiService4.
 */
public final class ApiService4Factory implements Factory<ResponseBodyApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> serviceLocatorProvider;

  public ApiService4Factory(ServiceModule module,
      Provider<Retrofit> serviceLocatorProvider) {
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
      Provider<Retrofit> serviceLocatorProvider) {
    return new ApiService4Factory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a Retrofit is already at hand.
   */
  public static ResponseBodyApi provideApiService4(ServiceModule instance,
      Retrofit retrofitClient) {
    return Preconditions.e(instance.provideApiService4(retrofitClient));
  }
}
