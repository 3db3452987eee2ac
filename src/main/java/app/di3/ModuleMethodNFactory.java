package app.di3;

import app.network.FavouriteApi;
import retrofit2.Retrofit;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies FavouriteApi from ServiceModule.provideApiService14, fed by one Retrofit taken from the
 * provider.
 */
public final class ModuleMethodNFactory implements e_2<FavouriteApi> {
  private final ServiceModule module;

  private final i_2<Retrofit> provider;

  public ModuleMethodNFactory(ServiceModule module, i_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleMethodNFactory create(ServiceModule module,
      i_2<Retrofit> provider) {
    return new ModuleMethodNFactory(module, provider);
  }

  public static FavouriteApi provideInstance(ServiceModule module, Retrofit provider) {
    return h_2.e(module.provideApiService14(provider));
  }

  /**
   * Reads the provider again on every call; this class holds no built instance.
   */
  @Override
  public FavouriteApi get() {
    return provideInstance(module, provider.get());
  }
}
