package app.di3;

import app.network.WatermarkApi;

/**
 * Supplies WatermarkApi from ServiceModule.provideApiService30, using appProvider's pa.F_2 read on
 * every call. No instance is kept.
 */
public final class ProvideStatsFactory implements q8.e_2<WatermarkApi> {
  private final ServiceModule module;
  private final q8.i_2<pa.F_2> appProvider;

  public ProvideStatsFactory(ServiceModule module, q8.i_2<pa.F_2> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static ProvideStatsFactory create(ServiceModule module,
      q8.i_2<pa.F_2> appProvider) {
    return new ProvideStatsFactory(module, appProvider);
  }

  public static WatermarkApi provideInstance(ServiceModule module,
      pa.F_2 retrofitClient) {
    return q8.h_2.e(module.provideApiService30(retrofitClient));
  }

  @Override
  public WatermarkApi get() {
    return provideInstance(module, appProvider.get());
  }
}
