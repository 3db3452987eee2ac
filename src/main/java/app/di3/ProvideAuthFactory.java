package app.di3;

import app.network.ApiService26;

/**
 * Supplies ApiService26 from ServiceModule.provideApiService26, using the retrofit2.Retrofit read from
 * appProvider on every call. No instance is kept.
 */
public final class ProvideAuthFactory implements q8.e_2<ApiService26> {
  private final ServiceModule module;
  private final q8.i_2<retrofit2.Retrofit> appProvider;

  public ProvideAuthFactory(ServiceModule module, q8.i_2<retrofit2.Retrofit> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static ProvideAuthFactory create(ServiceModule module,
      q8.i_2<retrofit2.Retrofit> appProvider) {
    return new ProvideAuthFactory(module, appProvider);
  }

  public static ApiService26 provideInstance(ServiceModule module,
      retrofit2.Retrofit retrofitClient) {
    return q8.h_2.e(module.provideApiService26(retrofitClient));
  }

  @Override
  public ApiService26 get() {
    return provideInstance(module, appProvider.get());
  }
}
