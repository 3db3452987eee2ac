package app.di3;

import app.network.RecordingApi;
import pa.F_2;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies RecordingApi from ServiceModule.provideApiService21, fed by one F_2 taken from the
 * provider.
 */
public final class ModuleMethodUFactory implements e_2<RecordingApi> {
  private final ServiceModule module;

  private final i_2<F_2> provider;

  public ModuleMethodUFactory(ServiceModule module, i_2<F_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleMethodUFactory create(ServiceModule module,
      i_2<F_2> provider) {
    return new ModuleMethodUFactory(module, provider);
  }

  public static RecordingApi provideInstance(ServiceModule module, F_2 provider) {
    return h_2.e(module.provideApiService21(provider));
  }

  /**
   * Reads the provider again on every call; this class holds no built instance.
   */
  @Override
  public RecordingApi get() {
    return provideInstance(module, provider.get());
  }
}
