package app.di3;

import app.client.RetrofitClient;
import app.network.CastPlaybackApi;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;

/**
 * Supplies CastPlaybackApi by handing the provider's RetrofitClient to
 * ServiceModule.provideApiService5.
 */
public final class ApiService5Factory implements Factory<CastPlaybackApi> {
  private final ServiceModule module;

  private final Provider<RetrofitClient> serviceLocatorProvider;

  public ApiService5Factory(ServiceModule module,
      Provider<RetrofitClient> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  /**
   * Reads the provider on every call, so each get() goes through the module again.
   */
  @Override
  public CastPlaybackApi get() {
    return provideApiService5(module, serviceLocatorProvider.get());
  }

  public static ApiService5Factory create(ServiceModule module,
      Provider<RetrofitClient> serviceLocatorProvider) {
    return new ApiService5Factory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a RetrofitClient is already at hand.
   */
  public static CastPlaybackApi provideApiService5(ServiceModule instance,
      RetrofitClient retrofitClient) {
    return Preconditions.e(instance.provideApiService5(retrofitClient));
  }
}
