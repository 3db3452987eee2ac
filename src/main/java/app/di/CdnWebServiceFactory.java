package app.di;

import app.api2.CdnWebService;

/**
 * Builds CdnWebService from the retrofit dependency, resolved at each get(). Construction happens
 * in the AppComponent instance method.
 */
public final class CdnWebServiceFactory implements ig.e_2<CdnWebService> {
  private final AppComponent module;

  private final mg.a_2<retrofit2.Retrofit> provider;

  public CdnWebServiceFactory(AppComponent module, mg.a_2<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CdnWebService get() {
    return provideCdnWebService(module, provider.get());
  }

  public static CdnWebServiceFactory create(AppComponent module, mg.a_2<retrofit2.Retrofit> provider) {
    return new CdnWebServiceFactory(module, provider);
  }

  public static CdnWebService provideCdnWebService(AppComponent instance, retrofit2.Retrofit retrofit) {
    return ig.h_2.e(instance.provideCdnWebService(retrofit));
  }
}
