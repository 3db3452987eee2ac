/*
 * Turns a RetrofitClient provider into PixelApi values. get() and the static provideApiService
 * share one path that rejects null.
 */
package app.di3;

import app.network.PixelApi;
import client.RetrofitClient;

/**
 * Supplies PixelApi through NetworkModule.provideRetrofitService. Each get() asks the
 * RetrofitClient to create the service again.
 */
public final class RetrofitServiceFactory implements dagger.internal.Factory<PixelApi> {
  private final NetworkModule module;

  private final javax.inject.Provider<RetrofitClient> builderProvider;

  public RetrofitServiceFactory(NetworkModule module,
      javax.inject.Provider<RetrofitClient> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public PixelApi get() {
    // The RetrofitClient is read from its provider on every call before create() runs.
    return provideApiService(module, builderProvider.get());
  }

  public static RetrofitServiceFactory create(NetworkModule module,
      javax.inject.Provider<RetrofitClient> builderProvider) {
    return new RetrofitServiceFactory(module, builderProvider);
  }

  public static PixelApi provideApiService(NetworkModule instance, RetrofitClient builder) {
    // NetworkModule.provideRetrofitService returns builder.create(PixelApi.class), and a null from
    // it throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRetrofitService(builder));
  }
}
