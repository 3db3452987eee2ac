package app.di;

import app.api2.SessionApi;
import ig.e_2;
import ig.h_2;
import mg.a_2;
import retrofit2.Retrofit;

/**
 * Factory for SessionApi, built by AppComponent from the Retrofit value its one provider supplies.
 */
public final class SessionProvider implements e_2<SessionApi> {
  private final AppComponent module;

  private final a_2<Retrofit> provider;

  public SessionProvider(AppComponent module, a_2<Retrofit> provider) {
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

  public static SessionProvider create(AppComponent module, a_2<Retrofit> provider) {
    return new SessionProvider(module, provider);
  }

  public static SessionApi provideSession(AppComponent module, Retrofit retrofit) {
    return h_2.e(module.provideSessionApi(retrofit));
  }
}
