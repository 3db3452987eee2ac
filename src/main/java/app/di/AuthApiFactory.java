/*
 * Creates an AuthApi on each get() call. The Retrofit provider is queried every time, and its
 * value goes with the module to provideAuthApi, which delegates to AppModule.
 */
package app.di;

import app.api2.AuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for AuthApi, built by AppModule from the Retrofit value of its one provider.
 */
public final class AuthApiFactory implements Factory<AuthApi> {
  private final AppModule module;

  private final Provider<Retrofit> provider;

  public AuthApiFactory(AppModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(module, provider.get());
  }

  public static AuthApiFactory create(AppModule module, Provider<Retrofit> provider) {
    return new AuthApiFactory(module, provider);
  }

  public static AuthApi provideAuthApi(AppModule module, Retrofit retrofit) {
    // Any null from AppModule is rejected with NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideAuthApi(retrofit));
  }
}
