package app.di3;

import app.network.ApiService25;

/**
 * Supplies ApiService25 by handing the retrofit2.Retrofit instance from appProvider to
 * ServiceModule.provideApiService25.
 */
public final class ProvideApiService25Factory implements dagger.internal.Factory<ApiService25> {
  private final ServiceModule module;
  private final javax.inject.Provider<retrofit2.Retrofit> appProvider;

  public ProvideApiService25Factory(ServiceModule module, javax.inject.Provider<retrofit2.Retrofit> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static ProvideApiService25Factory create(
      ServiceModule module, javax.inject.Provider<retrofit2.Retrofit> appProvider) {
    return new ProvideApiService25Factory(module, appProvider);
  }

  public static ApiService25 provideInstance(
      ServiceModule module, retrofit2.Retrofit retrofitClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideApiService25(retrofitClient));
  }

  @Override
  public ApiService25 get() {
    // Nothing is cached here: each call reads appProvider and calls the module again.
    return provideInstance(module, this.appProvider.get());
  }
}
