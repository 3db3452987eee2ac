/*
 * Supplies an HzTokenApi. Every get() resolves Retrofit from its provider and hands it to
 * provideHzTokenApi, which asks AppModule to build the API. No instance is kept here.
 */
package app.di;

import app.api2.HzTokenApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for HzTokenApi, which AppModule builds from the Retrofit value of its one provider.
 */
public final class HzTokenApiFactory implements Factory<HzTokenApi> {
  private final AppModule module;

  private final Provider<Retrofit> provider;

  public HzTokenApiFactory(AppModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public HzTokenApi get() {
    return provideHzTokenApi(module, provider.get());
  }

  public static HzTokenApiFactory create(AppModule module, Provider<Retrofit> provider) {
    return new HzTokenApiFactory(module, provider);
  }

  public static HzTokenApi provideHzTokenApi(AppModule module, Retrofit retrofit) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideHzTokenApi(retrofit));
  }
}
