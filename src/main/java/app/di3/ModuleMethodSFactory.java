package app.di3;

import app.network.ContentApi;
import pa.F_2;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies ContentApi from ServiceModule.provideApiService19, fed by one F_2 taken from the
 * provider.
 */
public final class ModuleMethodSFactory implements e_2<ContentApi> {
  private final ServiceModule module;

  private final i_2<F_2> provider;

  public ModuleMethodSFactory(ServiceModule module, i_2<F_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleMethodSFactory create(ServiceModule module,
      i_2<F_2> provider) {
    return new ModuleMethodSFactory(module, provider);
  }

  public static ContentApi provideInstance(ServiceModule module, F_2 provider) {
    return h_2.e(module.provideApiService19(provider));
  }

  /**
   * Reads the provider again on every call; this class holds no built instance.
   */
  @Override
  public ContentApi get() {
    return provideInstance(module, provider.get());
  }
}
