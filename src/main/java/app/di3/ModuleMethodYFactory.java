package app.di3;

import app.network.SessionApi;
import pa.F_2;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies SessionApi from ServiceModule.provideApiService24, fed by one F_2 taken from the
 * provider.
 */
public final class ModuleMethodYFactory implements e_2<SessionApi> {
  private final ServiceModule module;

  private final i_2<F_2> provider;

  public ModuleMethodYFactory(ServiceModule module, i_2<F_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleMethodYFactory create(ServiceModule module,
      i_2<F_2> provider) {
    return new ModuleMethodYFactory(module, provider);
  }

  public static SessionApi provideInstance(ServiceModule module, F_2 provider) {
    return h_2.e(module.provideApiService24(provider));
  }

  /**
   * Reads the provider again on every call; this class holds no built instance.
   */
  @Override
  public SessionApi get() {
    return provideInstance(module, provider.get());
  }
}
