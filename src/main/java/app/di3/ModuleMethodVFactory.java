package app.di3;

import app.network.SdModelApi;
import retrofit2.Retrofit;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies SdModelApi from ServiceModule.provideApiService22, fed by one Retrofit taken from the
 * provider.
 */
public final class ModuleMethodVFactory implements e_2<SdModelApi> {
  private final ServiceModule module;

  private final i_2<Retrofit> provider;

  public ModuleMethodVFactory(ServiceModule module, i_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleMethodVFactory create(ServiceModule module,
      i_2<Retrofit> provider) {
    return new ModuleMethodVFactory(module, provider);
  }

  public static SdModelApi provideInstance(ServiceModule module, Retrofit provider) {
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
