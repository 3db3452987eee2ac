package app.di3;

import app.network.VersionControlApi;

/**
 * Supplies VersionControlApi from ServiceModule.provideApiService28, using the retrofit2.Retrofit read from
 * appProvider on every call. No instance is kept.
 */
public final class ProvideCalendarFactory implements dagger.internal.Factory<VersionControlApi> {
  private final ServiceModule module;
  private final javax.inject.Provider<retrofit2.Retrofit> appProvider;

  public ProvideCalendarFactory(ServiceModule module, javax.inject.Provider<retrofit2.Retrofit> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static ProvideCalendarFactory create(ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit> appProvider) {
    return new ProvideCalendarFactory(module, appProvider);
  }

  public static VersionControlApi provideInstance(ServiceModule module,
      retrofit2.Retrofit retrofitClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideApiService28(retrofitClient));
  }

  @Override
  public VersionControlApi get() {
    return provideInstance(module, appProvider.get());
  }
}
