/*
 * Adapts ServiceModule.provideSignOnApi to dagger.internal.Factory; the module and Retrofit
 * provider are fixed at construction, and the provider is read again on each get.
 */
package app.di3;

import app.network.SignOnApi;

/**
 * Supplies SignOnApi by handing the retrofit2.Retrofit instance from appProvider to
 * ServiceModule.provideSignOnApi.
 */
public final class ProvideSignOnApiFactory implements dagger.internal.Factory<SignOnApi> {
  private final ServiceModule module;
  private final javax.inject.Provider<retrofit2.Retrofit> appProvider;

  public ProvideSignOnApiFactory(ServiceModule module, javax.inject.Provider<retrofit2.Retrofit> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static ProvideSignOnApiFactory create(
      ServiceModule module, javax.inject.Provider<retrofit2.Retrofit> appProvider) {
    return new ProvideSignOnApiFactory(module, appProvider);
  }

  /**
   * Static path for a caller that already has a Retrofit; a null result from the module is
   * rejected by checkNotNullFromProvides with a NullPointerException.
   */
  public static SignOnApi provideInstance(
      ServiceModule module, retrofit2.Retrofit retrofitClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSignOnApi(retrofitClient));
  }

  @Override
  public SignOnApi get() {
    return provideInstance(module, this.appProvider.get());
  }
}
