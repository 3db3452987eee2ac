package app.di3;

import app.network.RecordingApi;
import retrofit2.Retrofit;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies RecordingApi from ServiceModule.provideApiService21, fed by one Retrofit taken from the
 * provider.
 */
public final class ModuleMethodUFactory implements e_2<RecordingApi> {
  private final ServiceModule module;

  private final i_2<Retrofit> provider;

  public ModuleMethodUFactory(ServiceModule module, i_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleMethodUFactory create(ServiceModule module,
      i_2<Retrofit> provider) {
    return new ModuleMethodUFactory(module, provider);
  }

  public static RecordingApi provideInstance(ServiceModule module, Retrofit provider) {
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
