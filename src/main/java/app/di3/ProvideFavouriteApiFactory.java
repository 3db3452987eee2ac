/*
 * The Retrofit is fetched lazily, only when get runs, and each call repeats the lookup and the
 * module call because no result is stored here.
 */
package app.di3;

import app.network.FavouriteApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies FavouriteApi from ServiceModule.provideFavouriteApi, fed by one Retrofit taken from the
 * provider.
 */
public final class ProvideFavouriteApiFactory implements Factory<FavouriteApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> provider;

  public ProvideFavouriteApiFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideFavouriteApiFactory create(ServiceModule module,
      Provider<Retrofit> provider) {
    return new ProvideFavouriteApiFactory(module, provider);
  }

  /**
   * Callable directly by code that already has a Retrofit, skipping the provider.
   */
  public static FavouriteApi provideInstance(ServiceModule module, Retrofit provider) {
    // A null from provideFavouriteApi throws NullPointerException here, so get never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideFavouriteApi(provider));
  }

  @Override
  public FavouriteApi get() {
    return provideInstance(module, provider.get());
  }
}
