package app.di3;

import app.network.ApiService18;
import retrofit2.Retrofit;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies ApiService18 from ServiceModule.provideApiService18, fed by one Retrofit taken from the
 * provider.
 */
public final class ModuleMethodRFactory implements e_2<ApiService18> {
  private final ServiceModule module;

  private final i_2<Retrofit> provider;

  public ModuleMethodRFactory(ServiceModule module, i_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleMethodRFactory create(ServiceModule module,
      i_2<Retrofit> provider) {
    return new ModuleMethodRFactory(module, provider);
  }

  public static ApiService18 provideInstance(ServiceModule module, Retrofit provider) {
    return h_2.e(module.provideApiService18(provider));
  }

  /**
   * Reads the provider again on every call; this class holds no built instance.
   */
  @Override
  public ApiService18 get() {
    return provideInstance(module, provider.get());
  }
}
