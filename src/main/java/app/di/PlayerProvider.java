package app.di;

import app.api2.WebService;
import ig.e_2;
import ig.h_2;
import mg.a_2;
import app.network.adapters.x_2;

/**
 * Factory for WebService, which AppComponent builds from the x_2 value of its one provider.
 */
public final class PlayerProvider implements e_2<WebService> {
  private final AppComponent module;

  private final a_2<x_2> provider;

  public PlayerProvider(AppComponent module, a_2<x_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is resolved again on every call.
   */
  @Override
  public WebService get() {
    return providePlayer(module, provider.get());
  }

  public static PlayerProvider create(AppComponent module, a_2<x_2> provider) {
    return new PlayerProvider(module, provider);
  }

  public static WebService providePlayer(AppComponent module, x_2 retrofit) {
    return h_2.e(module.provideWebService(retrofit));
  }
}
