package app.di3;

import app.network.FavouriteApi;
import pa.F_2;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies FavouriteApi from ServiceModule.provideApiService14, fed by one F_2 taken from the
 * provider.
 */
public final class ModuleMethodNFactory implements e_2<FavouriteApi> {
  private final ServiceModule module;

  private final i_2<F_2> provider;

  public ModuleMethodNFactory(ServiceModule module, i_2<F_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleMethodNFactory create(ServiceModule module,
      i_2<F_2> provider) {
    return new ModuleMethodNFactory(module, provider);
  }

  public static FavouriteApi provideInstance(ServiceModule module, F_2 provider) {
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
