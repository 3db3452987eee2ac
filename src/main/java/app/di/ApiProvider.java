/*
 * Supplies an AuraApi on demand. Each get() asks the Retrofit provider for a value and passes it,
 * with the module, to provideApi, which delegates to AppModule. Nothing is cached here, so every
 * get() returns whatever the module builds on that call.
 */
package app.di;

import app.api2.AuraApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for AuraApi, which AppModule builds from the Retrofit value of its one provider.
 */
public final class ApiProvider implements Factory<AuraApi> {
  private final AppModule module;

  private final Provider<Retrofit> provider;

  public ApiProvider(AppModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AuraApi get() {
    return provideApi(module, provider.get());
  }

  public static ApiProvider create(AppModule module, Provider<Retrofit> provider) {
    return new ApiProvider(module, provider);
  }

  public static AuraApi provideApi(AppModule module, Retrofit retrofit) {
    // Can be called directly with a Retrofit already at hand. A null from the module throws
    // NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(module.provideAuraApi(retrofit));
  }
}
