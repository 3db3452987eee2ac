/*
 * Nothing is resolved at construction. Each get call asks the provider for a Retrofit and calls
 * provideProfilesApi again, with no result kept here.
 */
package app.di3;

import app.network.ProfilesApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ProfilesApi from ServiceModule.provideProfilesApi, fed by one Retrofit taken from the
 * provider.
 */
public final class ProvideProfilesApiFactory implements Factory<ProfilesApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> provider;

  public ProvideProfilesApiFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideProfilesApiFactory create(ServiceModule module,
      Provider<Retrofit> provider) {
    return new ProvideProfilesApiFactory(module, provider);
  }

  /**
   * Static, so a caller already holding a Retrofit can bypass the provider.
   */
  public static ProfilesApi provideInstance(ServiceModule module, Retrofit provider) {
    // A null from the module method throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideProfilesApi(provider));
  }

  @Override
  public ProfilesApi get() {
    return provideInstance(module, provider.get());
  }
}
