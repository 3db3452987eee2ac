/*
 * Supplies a SessionApi. Each get() resolves Retrofit from the provider and passes it to
 * provideSession, which calls AppModule.provideSessionApi. No built API is stored, so every get()
 * goes back to the module.
 */
package app.di;

import app.api2.SessionApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for SessionApi, built by AppModule from the Retrofit value its one provider supplies.
 */
public final class SessionProvider implements Factory<SessionApi> {
  private final AppModule module;

  private final Provider<Retrofit> provider;

  public SessionProvider(AppModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SessionApi get() {
    return provideSession(module, provider.get());
  }

  public static SessionProvider create(AppModule module, Provider<Retrofit> provider) {
    return new SessionProvider(module, provider);
  }

  public static SessionApi provideSession(AppModule module, Retrofit retrofit) {
    // A null returned by the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideSessionApi(retrofit));
  }
}
