package app.di3;

import app.network.ContentApi;
import retrofit2.Retrofit;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies ContentApi from ServiceModule.provideApiService19, fed by one Retrofit taken from the
 * provider.
 */
public final class ModuleMethodSFactory implements e_2<ContentApi> {
  private final ServiceModule module;

  private final i_2<Retrofit> provider;

  public ModuleMethodSFactory(ServiceModule module, i_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleMethodSFactory create(ServiceModule module,
      i_2<Retrofit> provider) {
    return new ModuleMethodSFactory(module, provider);
  }

  public static ContentApi provideInstance(ServiceModule module, Retrofit provider) {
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
