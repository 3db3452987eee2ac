package app.di3;

import app.network.ApiService25;

/**
 * Supplies ApiService25 by handing the retrofit2.Retrofit instance from appProvider to
 * ServiceModule.provideApiService25.
 */
public final class ProvideApiService25Factory implements q8.e_2<ApiService25> {
  private final ServiceModule module;
  private final q8.i_2<retrofit2.Retrofit> appProvider;

  public ProvideApiService25Factory(ServiceModule module, q8.i_2<retrofit2.Retrofit> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static ProvideApiService25Factory create(
      ServiceModule module, q8.i_2<retrofit2.Retrofit> appProvider) {
    return new ProvideApiService25Factory(module, appProvider);
  }

  public static ApiService25 provideInstance(
      ServiceModule module, retrofit2.Retrofit retrofitClient) {
    return q8.h_2.e(module.provideApiService25(retrofitClient));
  }

  @Override
  public ApiService25 get() {
    // Nothing is cached here: each call reads appProvider and calls the module again.
    return provideInstance(module, this.appProvider.get());
  }
}
