package app.di;

import app.api2.AuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for AuthApi, built by AppComponent from the Retrofit value of its one provider.
 */
public final class ServiceProvider implements Factory<AuthApi> {
  private final AppComponent module;

  private final Provider<Retrofit> provider;

  public ServiceProvider(AppComponent module, Provider<Retrofit> provider) {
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

  public static ServiceProvider create(AppComponent module, Provider<Retrofit> provider) {
    return new ServiceProvider(module, provider);
  }

  public static AuthApi provideService(AppComponent module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthApi(retrofit));
  }
}
