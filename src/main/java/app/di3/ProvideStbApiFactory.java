/*
 * The constructor and create only keep references. The Retrofit is requested when get runs, again
 * on every call, with no caching here.
 */
package app.di3;

import app.network.StbApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies StbApi from ServiceModule.provideStbApi, fed by one Retrofit taken from the
 * provider.
 */
public final class ProvideStbApiFactory implements Factory<StbApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> provider;

  public ProvideStbApiFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideStbApiFactory create(ServiceModule module,
      Provider<Retrofit> provider) {
    return new ProvideStbApiFactory(module, provider);
  }

  /**
   * Static entry point for callers already holding a Retrofit.
   */
  public static StbApi provideInstance(ServiceModule module, Retrofit provider) {
    // A null from provideStbApi becomes a NullPointerException, so get never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideStbApi(provider));
  }

  @Override
  public StbApi get() {
    return provideInstance(module, provider.get());
  }
}
