/*
 * The Retrofit is resolved only when get is called. Each call asks the provider again and reruns
 * the module method, since this class stores no result.
 */
package app.di3;

import app.network.LightInitDataApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies LightInitDataApi from ServiceModule.provideLightInitDataApi, fed by one Retrofit taken from the
 * provider.
 */
public final class ProvideLightInitDataApiFactory implements Factory<LightInitDataApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> provider;

  public ProvideLightInitDataApiFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideLightInitDataApiFactory create(ServiceModule module,
      Provider<Retrofit> provider) {
    return new ProvideLightInitDataApiFactory(module, provider);
  }

  /**
   * Static, so a caller with a Retrofit at hand can skip the provider.
   */
  public static LightInitDataApi provideInstance(ServiceModule module, Retrofit provider) {
    // A null from provideLightInitDataApi becomes a NullPointerException rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideLightInitDataApi(provider));
  }

  @Override
  public LightInitDataApi get() {
    return provideInstance(module, provider.get());
  }
}
