package app.di;

import app.api2.AuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for AuthApi, built by AppModule from the Retrofit value of its one provider.
 */
public final class ServiceProvider implements Factory<AuthApi> {
  private final AppModule module;

  private final Provider<Retrofit> provider;

  public ServiceProvider(AppModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is asked again on every call, and no result is kept between calls.
   */
  @Override
  public AuthApi get() {
    return provideService(module, provider.get());
  }

  public static ServiceProvider create(AppModule module, Provider<Retrofit> provider) {
    return new ServiceProvider(module, provider);
  }

  public static AuthApi provideService(AppModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthApi(retrofit));
  }
}
