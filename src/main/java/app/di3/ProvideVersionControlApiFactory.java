/*
 * Adapts ServiceModule.provideVersionControlApi to dagger.internal.Factory: the constructor and
 * create store only the module and a Retrofit provider, and get resolves that provider and
 * delegates to provideInstance.
 */
package app.di3;

import app.network.VersionControlApi;

/**
 * Supplies VersionControlApi from ServiceModule.provideVersionControlApi, using the retrofit2.Retrofit read from
 * appProvider on every call. No instance is kept.
 */
public final class ProvideVersionControlApiFactory implements dagger.internal.Factory<VersionControlApi> {
  private final ServiceModule module;
  private final javax.inject.Provider<retrofit2.Retrofit> appProvider;

  public ProvideVersionControlApiFactory(ServiceModule module, javax.inject.Provider<retrofit2.Retrofit> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static ProvideVersionControlApiFactory create(ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit> appProvider) {
    return new ProvideVersionControlApiFactory(module, appProvider);
  }

  /**
   * Callable directly with a Retrofit already in hand; a null from the module makes
   * checkNotNullFromProvides throw NullPointerException, so no null API object is returned.
   */
  public static VersionControlApi provideInstance(ServiceModule module,
      retrofit2.Retrofit retrofitClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideVersionControlApi(retrofitClient));
  }

  @Override
  public VersionControlApi get() {
    return provideInstance(module, appProvider.get());
  }
}
