package app.di;

import app.api2.HzTokenApi;
import ig.e_2;
import ig.h_2;
import mg.a_2;
import app.network.adapters.x_2;

/**
 * Factory for HzTokenApi, which AppComponent builds from the x_2 value of its one provider.
 */
public final class ClockProvider implements e_2<HzTokenApi> {
  private final AppComponent module;

  private final a_2<x_2> provider;

  public ClockProvider(AppComponent module, a_2<x_2> provider) {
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

  public static ClockProvider create(AppComponent module, a_2<x_2> provider) {
    return new ClockProvider(module, provider);
  }

  public static HzTokenApi provideClock(AppComponent module, x_2 retrofit) {
    return h_2.e(module.provideHzTokenApi(retrofit));
  }
}
