package app.di3;

import app.network.SdModelApi;
import pa.F_2;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies SdModelApi from ServiceModule.provideApiService22, fed by one F_2 taken from the
 * provider.
 */
public final class ModuleMethodVFactory implements e_2<SdModelApi> {
  private final ServiceModule module;

  private final i_2<F_2> provider;

  public ModuleMethodVFactory(ServiceModule module, i_2<F_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleMethodVFactory create(ServiceModule module,
      i_2<F_2> provider) {
    return new ModuleMethodVFactory(module, provider);
  }

  public static SdModelApi provideInstance(ServiceModule module, F_2 provider) {
    return h_2.e(module.provideApiService22(provider));
  }

  /**
   * Reads the provider again on every call; this class holds no built instance.
   */
  @Override
  public SdModelApi get() {
    return provideInstance(module, provider.get());
  }
}
