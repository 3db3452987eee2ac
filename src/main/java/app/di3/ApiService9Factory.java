package app.di3;

import retrofit2.Retrofit;
import app.api2.WebService;

/**
 * Supplies WebService by handing the provider's Retrofit to
 * ServiceModule.provideApiService9.
 */
public final class ApiService9Factory implements dagger.internal.Factory<WebService> {
  private final ServiceModule module;

  private final javax.inject.Provider<Retrofit> serviceLocatorProvider;

  public ApiService9Factory(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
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
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    return new ApiService9Factory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a Retrofit is already at hand.
   */
  public static WebService provideApiService9(ServiceModule instance,
      Retrofit retrofitClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideApiService9(retrofitClient));
  }
}
