/*
 * Adapts ServiceModule.provideWatermarkApi to dagger.internal.Factory, producing the type
 * AppModule.provideCommandQueue hands to WatermarkRepository; construction only stores the module
 * and the provider.
 */
package app.di3;

import app.network.WatermarkApi;

/**
 * Supplies WatermarkApi from ServiceModule.provideWatermarkApi, using appProvider's retrofit2.Retrofit read on
 * every call. No instance is kept.
 */
public final class ProvideWatermarkApiFactory implements dagger.internal.Factory<WatermarkApi> {
  private final ServiceModule module;
  private final javax.inject.Provider<retrofit2.Retrofit> appProvider;

  public ProvideWatermarkApiFactory(ServiceModule module, javax.inject.Provider<retrofit2.Retrofit> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static ProvideWatermarkApiFactory create(ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit> appProvider) {
    return new ProvideWatermarkApiFactory(module, appProvider);
  }

  /**
   * For callers that already hold a Retrofit; checkNotNullFromProvides throws NullPointerException
   * if the module returns null.
   */
  public static WatermarkApi provideInstance(ServiceModule module,
      retrofit2.Retrofit retrofitClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideWatermarkApi(retrofitClient));
  }

  @Override
  public WatermarkApi get() {
    return provideInstance(module, appProvider.get());
  }
}
