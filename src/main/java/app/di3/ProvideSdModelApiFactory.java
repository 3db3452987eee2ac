/*
 * Construction only stores references. get requests a Retrofit on each call and reruns
 * provideSdModelApi, with nothing cached here.
 */
package app.di3;

import app.network.SdModelApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SdModelApi from ServiceModule.provideSdModelApi, fed by one Retrofit taken from the
 * provider.
 */
public final class ProvideSdModelApiFactory implements Factory<SdModelApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> provider;

  public ProvideSdModelApiFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideSdModelApiFactory create(ServiceModule module,
      Provider<Retrofit> provider) {
    return new ProvideSdModelApiFactory(module, provider);
  }

  /**
   * Static, so a caller with a Retrofit in hand can skip the provider.
   */
  public static SdModelApi provideInstance(ServiceModule module, Retrofit provider) {
    // A null from the module method raises NullPointerException rather than reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(module.provideSdModelApi(provider));
  }

  @Override
  public SdModelApi get() {
    return provideInstance(module, provider.get());
  }
}
