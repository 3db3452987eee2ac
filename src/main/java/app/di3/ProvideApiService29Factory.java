/*
 * Adapts ServiceModule.provideApiService29 to dagger.internal.Factory, holding only the module and
 * a Retrofit provider set at construction.
 */
package app.di3;

import app.network.ApiService29;

/**
 * Supplies ApiService29 from ServiceModule.provideApiService29, using the retrofit2.Retrofit read from
 * appProvider on every call. This factory keeps no instance.
 */
public final class ProvideApiService29Factory implements dagger.internal.Factory<ApiService29> {
  private final ServiceModule module;
  private final javax.inject.Provider<retrofit2.Retrofit> appProvider;

  public ProvideApiService29Factory(ServiceModule module, javax.inject.Provider<retrofit2.Retrofit> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static ProvideApiService29Factory create(ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit> appProvider) {
    return new ProvideApiService29Factory(module, appProvider);
  }

  /**
   * Static entry for callers that already hold a Retrofit; checkNotNullFromProvides throws
   * NullPointerException if the module returns null, so get never yields null.
   */
  public static ApiService29 provideInstance(ServiceModule module,
      retrofit2.Retrofit retrofitClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideApiService29(retrofitClient));
  }

  @Override
  public ApiService29 get() {
    // appProvider.get() runs before provideInstance, so any failure while building Retrofit
    // surfaces here.
    return provideInstance(module, appProvider.get());
  }
}
