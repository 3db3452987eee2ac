package app.di3;

import app.network.VersionControlApi;

/**
 * Supplies VersionControlApi from ServiceModule.provideApiService28, using the retrofit2.Retrofit read from
 * appProvider on every call. No instance is kept.
 */
public final class ProvideCalendarFactory implements q8.e_2<VersionControlApi> {
  private final ServiceModule module;
  private final q8.i_2<retrofit2.Retrofit> appProvider;

  public ProvideCalendarFactory(ServiceModule module, q8.i_2<retrofit2.Retrofit> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static ProvideCalendarFactory create(ServiceModule module,
      q8.i_2<retrofit2.Retrofit> appProvider) {
    return new ProvideCalendarFactory(module, appProvider);
  }

  public static VersionControlApi provideInstance(ServiceModule module,
      retrofit2.Retrofit retrofitClient) {
    return q8.h_2.e(module.provideApiService28(retrofitClient));
  }

  @Override
  public VersionControlApi get() {
    return provideInstance(module, appProvider.get());
  }
}
