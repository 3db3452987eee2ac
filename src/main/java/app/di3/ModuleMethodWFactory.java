package app.di3;

import app.network.ApiService23;
import pa.F_2;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies ApiService23 from ServiceModule.provideApiService23, fed by one F_2 taken from the
 * provider.
 */
public final class ModuleMethodWFactory implements e_2<ApiService23> {
  private final ServiceModule module;

  private final i_2<F_2> provider;

  public ModuleMethodWFactory(ServiceModule module, i_2<F_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleMethodWFactory create(ServiceModule module,
      i_2<F_2> provider) {
    return new ModuleMethodWFactory(module, provider);
  }

  public static ApiService23 provideInstance(ServiceModule module, F_2 provider) {
    return h_2.e(module.provideApiService23(provider));
  }

  /**
   * Reads the provider again on every call; this class holds no built instance.
   */
  @Override
  public ApiService23 get() {
    return provideInstance(module, provider.get());
  }
}
