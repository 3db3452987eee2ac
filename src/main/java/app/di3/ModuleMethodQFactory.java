package app.di3;

import app.network.ApiService17;
import retrofit2.Retrofit;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies ApiService17 from ServiceModule.provideApiService17, fed by one Retrofit taken from the
 * provider.
 */
public final class ModuleMethodQFactory implements e_2<ApiService17> {
  private final ServiceModule module;

  private final i_2<Retrofit> provider;

  public ModuleMethodQFactory(ServiceModule module, i_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleMethodQFactory create(ServiceModule module,
      i_2<Retrofit> provider) {
    return new ModuleMethodQFactory(module, provider);
  }

  public static ApiService17 provideInstance(ServiceModule module, Retrofit provider) {
    return h_2.e(module.provideApiService17(provider));
  }

  /**
   * Reads the provider again on every call; this class holds no built instance.
   */
  @Override
  public ApiService17 get() {
    return provideInstance(module, provider.get());
  }
}
