/*
 * Construction only stores the module and provider. Each get resolves a Retrofit anew and calls
 * provideIncidentApi again, with no caching in this class.
 */
package app.di3;

import app.network.IncidentApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies IncidentApi from ServiceModule.provideIncidentApi, fed by one Retrofit taken from the
 * provider.
 */
public final class ProvideIncidentApiFactory implements Factory<IncidentApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> provider;

  public ProvideIncidentApiFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideIncidentApiFactory create(ServiceModule module,
      Provider<Retrofit> provider) {
    return new ProvideIncidentApiFactory(module, provider);
  }

  /**
   * Static, so a caller already holding a Retrofit can bypass the provider.
   */
  public static IncidentApi provideInstance(ServiceModule module, Retrofit provider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideIncidentApi(provider));
  }

  @Override
  public IncidentApi get() {
    return provideInstance(module, provider.get());
  }
}
