/*
 * The Retrofit is resolved lazily. The constructor and create only store the module and provider,
 * and only get asks the provider, once per call, with no caching here.
 */
package app.di3;

import app.network.ApiService18;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ApiService18 from ServiceModule.provideApiService18, fed by one Retrofit taken from the
 * provider.
 */
public final class ProvideApiService18Factory implements Factory<ApiService18> {
  private final ServiceModule module;

  private final Provider<Retrofit> provider;

  public ProvideApiService18Factory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideApiService18Factory create(ServiceModule module,
      Provider<Retrofit> provider) {
    return new ProvideApiService18Factory(module, provider);
  }

  /**
   * Static, so a caller already holding a Retrofit can bypass the provider.
   */
  public static ApiService18 provideInstance(ServiceModule module, Retrofit provider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideApiService18(provider));
  }

  @Override
  public ApiService18 get() {
    return provideInstance(module, provider.get());
  }
}
