package app.di3;

import app.network.VersionControlApi;

/**
 * Supplies VersionControlApi from ServiceModule.provideApiService28, using the pa.F_2 read from
 * appProvider on every call. No instance is kept.
 */
public final class ProvideCalendarFactory implements q8.e_2<VersionControlApi> {
  private final ServiceModule module;
  private final q8.i_2<pa.F_2> appProvider;

  public ProvideCalendarFactory(ServiceModule module, q8.i_2<pa.F_2> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static ProvideCalendarFactory create(ServiceModule module,
      q8.i_2<pa.F_2> appProvider) {
    return new ProvideCalendarFactory(module, appProvider);
  }

  public static VersionControlApi provideInstance(ServiceModule module,
      pa.F_2 retrofitClient) {
    return q8.h_2.e(module.provideApiService28(retrofitClient));
  }

  @Override
  public VersionControlApi get() {
    return provideInstance(module, appProvider.get());
  }
}
