package app.di3;

import retrofit2.Retrofit;
import app.network.CastPlaybackApi;

/**
 * Supplies CastPlaybackApi by handing the provider's Retrofit to
 * ServiceModule.provideApiService5.
 */
public final class ProvideCastPlaybackApiFactory implements dagger.internal.Factory<CastPlaybackApi> {
  private final ServiceModule module;

  private final javax.inject.Provider<Retrofit> serviceLocatorProvider;

  public ProvideCastPlaybackApiFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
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

  public static ProvideCastPlaybackApiFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    return new ProvideCastPlaybackApiFactory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a Retrofit is already at hand.
   */
  public static CastPlaybackApi provideApiService5(ServiceModule instance,
      Retrofit retrofitClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideApiService5(retrofitClient));
  }
}
