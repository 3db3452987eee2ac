/*
 * Resolves a Retrofit through its provider and converts it into a CastPlaybackApi client via
 * ServiceModule, with Dagger's null check on the returned value.
 */
package app.di3;

import retrofit2.Retrofit;
import app.network.CastPlaybackApi;

/**
 * Supplies CastPlaybackApi by handing the provider's Retrofit to
 * ServiceModule.provideCastPlaybackApi.
 */
public final class ProvideCastPlaybackApiFactory implements dagger.internal.Factory<CastPlaybackApi> {
  private final ServiceModule module;

  /**
   * Held but not called by the constructor; get() is the only caller, so building the factory
   * starts no Retrofit work.
   */
  private final javax.inject.Provider<Retrofit> serviceLocatorProvider;

  public ProvideCastPlaybackApiFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  @Override
  public CastPlaybackApi get() {
    // Nothing is cached: each call repeats the provider lookup and the ServiceModule call.
    return provideCastPlaybackApi(module, serviceLocatorProvider.get());
  }

  public static ProvideCastPlaybackApiFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    return new ProvideCastPlaybackApiFactory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a Retrofit is already at hand.
   */
  public static CastPlaybackApi provideCastPlaybackApi(ServiceModule instance,
      Retrofit retrofitClient) {
    // A null from ServiceModule becomes a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCastPlaybackApi(retrofitClient));
  }
}
