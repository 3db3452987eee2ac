package app.di3;

import app.network.ApiService29;

/**
 * Supplies ApiService29 from ServiceModule.provideApiService29, using the retrofit2.Retrofit read from
 * appProvider on every call. This factory keeps no instance.
 */
public final class ProvideNavigatorFactory implements q8.e_2<ApiService29> {
  private final ServiceModule module;
  private final q8.i_2<retrofit2.Retrofit> appProvider;

  public ProvideNavigatorFactory(ServiceModule module, q8.i_2<retrofit2.Retrofit> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static ProvideNavigatorFactory create(ServiceModule module,
      q8.i_2<retrofit2.Retrofit> appProvider) {
    return new ProvideNavigatorFactory(module, appProvider);
  }

  public static ApiService29 provideInstance(ServiceModule module,
      retrofit2.Retrofit retrofitClient) {
    return q8.h_2.e(module.provideApiService29(retrofitClient));
  }

  @Override
  public ApiService29 get() {
    return provideInstance(module, appProvider.get());
  }
}
