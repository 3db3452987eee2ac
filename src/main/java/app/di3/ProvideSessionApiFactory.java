/*
 * The Retrofit is resolved lazily inside get. Each call repeats the provider lookup and the module
 * call, since this class keeps no instance.
 */
package app.di3;

import app.network.SessionApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SessionApi from ServiceModule.provideSessionApi, fed by one Retrofit taken from the
 * provider.
 */
public final class ProvideSessionApiFactory implements Factory<SessionApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> provider;

  public ProvideSessionApiFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideSessionApiFactory create(ServiceModule module,
      Provider<Retrofit> provider) {
    return new ProvideSessionApiFactory(module, provider);
  }

  /**
   * Static, so a caller already holding a Retrofit can bypass the provider.
   */
  public static SessionApi provideInstance(ServiceModule module, Retrofit provider) {
    // checkNotNullFromProvides throws NullPointerException if provideSessionApi returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSessionApi(provider));
  }

  @Override
  public SessionApi get() {
    return provideInstance(module, provider.get());
  }
}
