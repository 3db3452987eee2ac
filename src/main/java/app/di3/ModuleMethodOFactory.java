package app.di3;

import app.network.ApiService15;
import pa.F_2;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies ApiService15 from ServiceModule.provideApiService15, fed by one F_2 taken from the
 * provider.
 */
public final class ModuleMethodOFactory implements e_2<ApiService15> {
  private final ServiceModule module;

  private final i_2<F_2> provider;

  public ModuleMethodOFactory(ServiceModule module, i_2<F_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleMethodOFactory create(ServiceModule module,
      i_2<F_2> provider) {
    return new ModuleMethodOFactory(module, provider);
  }

  public static ApiService15 provideInstance(ServiceModule module, F_2 provider) {
    return h_2.e(module.provideApiService15(provider));
  }

  /**
   * Reads the provider again on every call; this class holds no built instance.
   */
  @Override
  public ApiService15 get() {
    return provideInstance(module, provider.get());
  }
}
