package app.di3;

import app.network.ApiService;
import retrofit2.Retrofit;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies ApiService from ServiceModule.provideApiService16, fed by one Retrofit taken from the
 * provider.
 */
public final class ModuleMethodPFactory implements e_2<ApiService> {
  private final ServiceModule module;

  private final i_2<Retrofit> provider;

  public ModuleMethodPFactory(ServiceModule module, i_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleMethodPFactory create(ServiceModule module,
      i_2<Retrofit> provider) {
    return new ModuleMethodPFactory(module, provider);
  }

  public static ApiService provideInstance(ServiceModule module, Retrofit provider) {
    return h_2.e(module.provideApiService16(provider));
  }

  /**
   * Reads the provider again on every call; this class holds no built instance.
   */
  @Override
  public ApiService get() {
    return provideInstance(module, provider.get());
  }
}
