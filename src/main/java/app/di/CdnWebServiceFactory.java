/*
 * Follows the same shape as the other Retrofit-based factories here: a stored module and a
 * Retrofit provider, plus a static method that null-checks what the module returns.
 */
package app.di;

import app.api2.CdnWebService;

/**
 * Builds CdnWebService from the retrofit dependency, resolved at each get(). Construction happens
 * in the AppModule instance method.
 */
public final class CdnWebServiceFactory implements dagger.internal.Factory<CdnWebService> {
  private final AppModule module;

  private final javax.inject.Provider<retrofit2.Retrofit> provider;

  public CdnWebServiceFactory(AppModule module, javax.inject.Provider<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CdnWebService get() {
    return provideCdnWebService(module, provider.get());
  }

  public static CdnWebServiceFactory create(AppModule module, javax.inject.Provider<retrofit2.Retrofit> provider) {
    return new CdnWebServiceFactory(module, provider);
  }

  /**
   * A null from provideCdnWebService makes checkNotNullFromProvides throw NullPointerException, so
   * a failed build shows up at injection time.
   */
  public static CdnWebService provideCdnWebService(AppModule instance, retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCdnWebService(retrofit));
  }
}
