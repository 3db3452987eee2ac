package app.di;

import app.api2.AuraApi;
import ig.e_2;
import ig.h_2;
import mg.a_2;
import retrofit2.Retrofit;

/**
 * Factory for AuraApi, which AppComponent builds from the Retrofit value of its one provider.
 */
public final class ApiProvider implements e_2<AuraApi> {
  private final AppComponent module;

  private final a_2<Retrofit> provider;

  public ApiProvider(AppComponent module, a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is resolved again on every call.
   */
  @Override
  public AuraApi get() {
    return provideApi(module, provider.get());
  }

  public static ApiProvider create(AppComponent module, a_2<Retrofit> provider) {
    return new ApiProvider(module, provider);
  }

  public static AuraApi provideApi(AppComponent module, Retrofit retrofit) {
    return h_2.e(module.provideAuraApi(retrofit));
  }
}
