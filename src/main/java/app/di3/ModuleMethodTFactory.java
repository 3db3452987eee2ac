package app.di3;

import app.network.ProfilesApi;
import pa.F_2;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies ProfilesApi from ServiceModule.provideApiService20, fed by one F_2 taken from the
 * provider.
 */
public final class ModuleMethodTFactory implements e_2<ProfilesApi> {
  private final ServiceModule module;

  private final i_2<F_2> provider;

  public ModuleMethodTFactory(ServiceModule module, i_2<F_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleMethodTFactory create(ServiceModule module,
      i_2<F_2> provider) {
    return new ModuleMethodTFactory(module, provider);
  }

  public static ProfilesApi provideInstance(ServiceModule module, F_2 provider) {
    return h_2.e(module.provideApiService20(provider));
  }

  /**
   * Reads the provider again on every call; this class holds no built instance.
   */
  @Override
  public ProfilesApi get() {
    return provideInstance(module, provider.get());
  }
}
