package app.di3;

import app.network.SessionApi;
import retrofit2.Retrofit;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies SessionApi from ServiceModule.provideApiService24, fed by one Retrofit taken from the
 * provider.
 */
public final class ModuleMethodYFactory implements e_2<SessionApi> {
  private final ServiceModule module;

  private final i_2<Retrofit> provider;

  public ModuleMethodYFactory(ServiceModule module, i_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleMethodYFactory create(ServiceModule module,
      i_2<Retrofit> provider) {
    return new ModuleMethodYFactory(module, provider);
  }

  public static SessionApi provideInstance(ServiceModule module, Retrofit provider) {
    return h_2.e(module.provideApiService24(provider));
  }

  /**
   * Reads the provider again on every call; this class holds no built instance.
   */
  @Override
  public SessionApi get() {
    return provideInstance(module, provider.get());
  }
}
