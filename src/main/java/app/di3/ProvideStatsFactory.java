package app.di3;

import app.network.WatermarkApi;

/**
 * Supplies WatermarkApi from ServiceModule.provideApiService30, using appProvider's retrofit2.Retrofit read on
 * every call. No instance is kept.
 */
public final class ProvideStatsFactory implements q8.e_2<WatermarkApi> {
  private final ServiceModule module;
  private final q8.i_2<retrofit2.Retrofit> appProvider;

  public ProvideStatsFactory(ServiceModule module, q8.i_2<retrofit2.Retrofit> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static ProvideStatsFactory create(ServiceModule module,
      q8.i_2<retrofit2.Retrofit> appProvider) {
    return new ProvideStatsFactory(module, appProvider);
  }

  public static WatermarkApi provideInstance(ServiceModule module,
      retrofit2.Retrofit retrofitClient) {
    return q8.h_2.e(module.provideApiService30(retrofitClient));
  }

  @Override
  public WatermarkApi get() {
    return provideInstance(module, appProvider.get());
  }
}
