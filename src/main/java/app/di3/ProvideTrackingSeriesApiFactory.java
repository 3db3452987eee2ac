/*
 * Adapts ServiceModule.provideTrackingSeriesApi to dagger.internal.Factory: create and the
 * constructor store the module and a Retrofit provider, and get resolves that provider before
 * delegating to the static provideInstance.
 */
package app.di3;

import app.network.TrackingSeriesApi;

/**
 * Supplies TrackingSeriesApi from ServiceModule.provideTrackingSeriesApi, using the retrofit2.Retrofit read from
 * appProvider on every call. No instance is kept.
 */
public final class ProvideTrackingSeriesApiFactory implements dagger.internal.Factory<TrackingSeriesApi> {
  private final ServiceModule module;
  private final javax.inject.Provider<retrofit2.Retrofit> appProvider;

  public ProvideTrackingSeriesApiFactory(ServiceModule module, javax.inject.Provider<retrofit2.Retrofit> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static ProvideTrackingSeriesApiFactory create(ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit> appProvider) {
    return new ProvideTrackingSeriesApiFactory(module, appProvider);
  }

  /**
   * Usable directly by a caller that already holds a Retrofit; checkNotNullFromProvides throws
   * NullPointerException when the module returns null, so a null API object never escapes.
   */
  public static TrackingSeriesApi provideInstance(ServiceModule module,
      retrofit2.Retrofit retrofitClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTrackingSeriesApi(retrofitClient));
  }

  @Override
  public TrackingSeriesApi get() {
    return provideInstance(module, appProvider.get());
  }
}
