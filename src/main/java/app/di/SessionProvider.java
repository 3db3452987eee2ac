package app.di;

import app.api2.SessionApi;
import ig.e_2;
import ig.h_2;
import mg.a_2;
import app.network.adapters.x_2;

/**
 * Factory for SessionApi, built by AppComponent from the x_2 value its one provider supplies.
 */
public final class SessionProvider implements e_2<SessionApi> {
  private final AppComponent module;

  private final a_2<x_2> provider;

  public SessionProvider(AppComponent module, a_2<x_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is resolved on every call, and no result is kept here.
   */
  @Override
  public SessionApi get() {
    return provideSession(module, provider.get());
  }

  public static SessionProvider create(AppComponent module, a_2<x_2> provider) {
    return new SessionProvider(module, provider);
  }

  public static SessionApi provideSession(AppComponent module, x_2 retrofit) {
    return h_2.e(module.provideSessionApi(retrofit));
  }
}
