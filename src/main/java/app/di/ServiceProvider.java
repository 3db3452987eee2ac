package app.di;

import app.api2.AuthApi;
import ig.e_2;
import ig.h_2;
import mg.a_2;
import retrofit2.Retrofit;

/**
 * Factory for AuthApi, built by AppComponent from the Retrofit value of its one provider.
 */
public final class ServiceProvider implements e_2<AuthApi> {
  private final AppComponent module;

  private final a_2<Retrofit> provider;

  public ServiceProvider(AppComponent module, a_2<Retrofit> provider) {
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

  public static ServiceProvider create(AppComponent module, a_2<Retrofit> provider) {
    return new ServiceProvider(module, provider);
  }

  public static AuthApi provideService(AppComponent module, Retrofit retrofit) {
    return h_2.e(module.provideAuthApi(retrofit));
  }
}
