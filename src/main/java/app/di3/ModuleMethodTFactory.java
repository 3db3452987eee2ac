package app.di3;

import app.network.ProfilesApi;
import retrofit2.Retrofit;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies ProfilesApi from ServiceModule.provideApiService20, fed by one Retrofit taken from the
 * provider.
 */
public final class ModuleMethodTFactory implements e_2<ProfilesApi> {
  private final ServiceModule module;

  private final i_2<Retrofit> provider;

  public ModuleMethodTFactory(ServiceModule module, i_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleMethodTFactory create(ServiceModule module,
      i_2<Retrofit> provider) {
    return new ModuleMethodTFactory(module, provider);
  }

  public static ProfilesApi provideInstance(ServiceModule module, Retrofit provider) {
    return h_2.e(module.provideApiService20(provider));
  }

  /**
   * Reads the provider again on every call; this class holds no built instance.
   */
  @Override
  public ProfilesApi get() {
    return provideInstance(module, provider.get());
  }
}
