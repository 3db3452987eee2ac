package app.di;

import app.api2.HzTokenApi;
import ig.e_2;
import ig.h_2;
import mg.a_2;
import retrofit2.Retrofit;

/**
 * Factory for HzTokenApi, which AppComponent builds from the Retrofit value of its one provider.
 */
public final class ClockProvider implements e_2<HzTokenApi> {
  private final AppComponent module;

  private final a_2<Retrofit> provider;

  public ClockProvider(AppComponent module, a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is resolved again on every call.
   */
  @Override
  public HzTokenApi get() {
    return provideClock(module, provider.get());
  }

  public static ClockProvider create(AppComponent module, a_2<Retrofit> provider) {
    return new ClockProvider(module, provider);
  }

  public static HzTokenApi provideClock(AppComponent module, Retrofit retrofit) {
    return h_2.e(module.provideHzTokenApi(retrofit));
  }
}
