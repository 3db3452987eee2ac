package app.di;

import app.api2.AuraApi;
import ig.e_2;
import ig.h_2;
import mg.a_2;
import app.network.adapters.x_2;

/**
 * Factory for AuraApi, which AppComponent builds from the x_2 value of its one provider.
 */
public final class ApiProvider implements e_2<AuraApi> {
  private final AppComponent module;

  private final a_2<x_2> provider;

  public ApiProvider(AppComponent module, a_2<x_2> provider) {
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

  public static ApiProvider create(AppComponent module, a_2<x_2> provider) {
    return new ApiProvider(module, provider);
  }

  public static AuraApi provideApi(AppComponent module, x_2 retrofit) {
    return h_2.e(module.provideAuraApi(retrofit));
  }
}
