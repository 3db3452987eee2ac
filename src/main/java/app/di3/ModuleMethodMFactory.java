package app.di3;

import app.network.LiveEventApi;
import retrofit2.Retrofit;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies LiveEventApi from ServiceModule.provideApiService13, fed by one Retrofit taken from the
 * provider.
 */
public final class ModuleMethodMFactory implements e_2<LiveEventApi> {
  private final ServiceModule module;

  private final i_2<Retrofit> provider;

  public ModuleMethodMFactory(ServiceModule module, i_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleMethodMFactory create(ServiceModule module,
      i_2<Retrofit> provider) {
    return new ModuleMethodMFactory(module, provider);
  }

  public static LiveEventApi provideInstance(ServiceModule module, Retrofit provider) {
    return h_2.e(module.provideApiService13(provider));
  }

  /**
   * Reads the provider again on every call; this class holds no built instance.
   */
  @Override
  public LiveEventApi get() {
    return provideInstance(module, provider.get());
  }
}
