package app.di3;

import app.network.ApiService15;
import retrofit2.Retrofit;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies ApiService15 from ServiceModule.provideApiService15, fed by one Retrofit taken from the
 * provider.
 */
public final class ModuleMethodOFactory implements e_2<ApiService15> {
  private final ServiceModule module;

  private final i_2<Retrofit> provider;

  public ModuleMethodOFactory(ServiceModule module, i_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleMethodOFactory create(ServiceModule module,
      i_2<Retrofit> provider) {
    return new ModuleMethodOFactory(module, provider);
  }

  public static ApiService15 provideInstance(ServiceModule module, Retrofit provider) {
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
