package app.di;

import app.api2.CastApi;

/**
 * Builds CastApi from the retrofit dependency, which is resolved at each get() rather than when
 * the factory is created.
 */
public final class CastApiFactory implements ig.e_2<CastApi> {
  private final AppComponent module;

  private final mg.a_2<retrofit2.Retrofit> provider;

  public CastApiFactory(AppComponent module, mg.a_2<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CastApi get() {
    return provideCastApi(module, provider.get());
  }

  public static CastApiFactory create(AppComponent module, mg.a_2<retrofit2.Retrofit> provider) {
    return new CastApiFactory(module, provider);
  }

  public static CastApi provideCastApi(AppComponent instance, retrofit2.Retrofit retrofit) {
    return ig.h_2.e(instance.provideCastApi(retrofit));
  }
}
