package app.di3;

import app.network.ApiService4;
import client.RetrofitClient;

/**
 * Supplies ApiService4 through NetworkModule.provideRetrofitService. Each get() asks the
 * RetrofitClient to create the service again.
 */
public final class RetrofitServiceFactory implements dagger.internal.Factory<ApiService4> {
  private final NetworkModule module;

  private final javax.inject.Provider<RetrofitClient> builderProvider;

  public RetrofitServiceFactory(NetworkModule module,
      javax.inject.Provider<RetrofitClient> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ApiService4 get() {
    return provideApiService(module, builderProvider.get());
  }

  public static RetrofitServiceFactory create(NetworkModule module,
      javax.inject.Provider<RetrofitClient> builderProvider) {
    return new RetrofitServiceFactory(module, builderProvider);
  }

  public static ApiService4 provideApiService(NetworkModule instance, RetrofitClient builder) {
    // A null service from the module is caught by checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRetrofitService(builder));
  }
}
