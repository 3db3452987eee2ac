package app.di3;

import app.network.ApiService23;
import retrofit2.Retrofit;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies ApiService23 from ServiceModule.provideApiService23, fed by one Retrofit taken from the
 * provider.
 */
public final class ModuleMethodWFactory implements e_2<ApiService23> {
  private final ServiceModule module;

  private final i_2<Retrofit> provider;

  public ModuleMethodWFactory(ServiceModule module, i_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleMethodWFactory create(ServiceModule module,
      i_2<Retrofit> provider) {
    return new ModuleMethodWFactory(module, provider);
  }

  public static ApiService23 provideInstance(ServiceModule module, Retrofit provider) {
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
