package app.di;

import app.api2.WebService;
import ig.e_2;
import ig.h_2;
import mg.a_2;
import retrofit2.Retrofit;

/**
 * Factory for WebService, which AppComponent builds from the Retrofit value of its one provider.
 */
public final class PlayerProvider implements e_2<WebService> {
  private final AppComponent module;

  private final a_2<Retrofit> provider;

  public PlayerProvider(AppComponent module, a_2<Retrofit> provider) {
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

  public static PlayerProvider create(AppComponent module, a_2<Retrofit> provider) {
    return new PlayerProvider(module, provider);
  }

  public static WebService providePlayer(AppComponent module, Retrofit retrofit) {
    return h_2.e(module.provideWebService(retrofit));
  }
}
