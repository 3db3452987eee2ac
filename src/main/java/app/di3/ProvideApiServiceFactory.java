/*
 * Nothing is resolved at construction. Each get call fetches a Retrofit from the provider and runs
 * the module method again, and this class keeps no instance of its own.
 */
package app.di3;

import app.network.ApiService;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ApiService from ServiceModule.provideApiService, fed by one Retrofit taken from the
 * provider.
 */
public final class ProvideApiServiceFactory implements Factory<ApiService> {
  private final ServiceModule module;

  private final Provider<Retrofit> provider;

  public ProvideApiServiceFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideApiServiceFactory create(ServiceModule module,
      Provider<Retrofit> provider) {
    return new ProvideApiServiceFactory(module, provider);
  }

  /**
   * Static, so a caller already holding a Retrofit can skip the provider.
   */
  public static ApiService provideInstance(ServiceModule module, Retrofit provider) {
    // A null from provideApiService raises NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.provideApiService(provider));
  }

  @Override
  public ApiService get() {
    return provideInstance(module, provider.get());
  }
}
