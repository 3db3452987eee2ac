/*
 * Adapts ServiceModule.provideSsoTokenApi to dagger.internal.Factory, producing the type that
 * AppModule.provideNotificationService passes to SsoAuthService; the constructor and create only
 * store their two arguments.
 */
package app.di3;

import app.network.SsoTokenApi;

/**
 * Supplies SsoTokenApi from ServiceModule.provideSsoTokenApi, using the retrofit2.Retrofit read from
 * appProvider on every call. No instance is kept.
 */
public final class ProvideSsoTokenApiFactory implements dagger.internal.Factory<SsoTokenApi> {
  private final ServiceModule module;
  private final javax.inject.Provider<retrofit2.Retrofit> appProvider;

  public ProvideSsoTokenApiFactory(ServiceModule module, javax.inject.Provider<retrofit2.Retrofit> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static ProvideSsoTokenApiFactory create(ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit> appProvider) {
    return new ProvideSsoTokenApiFactory(module, appProvider);
  }

  /**
   * For callers that already hold a Retrofit; checkNotNullFromProvides throws NullPointerException
   * when the module returns null, so get never yields null.
   */
  public static SsoTokenApi provideInstance(ServiceModule module,
      retrofit2.Retrofit retrofitClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSsoTokenApi(retrofitClient));
  }

  @Override
  public SsoTokenApi get() {
    return provideInstance(module, appProvider.get());
  }
}
