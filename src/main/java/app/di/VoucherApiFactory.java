/*
 * Creates a VoucherApi whenever get() runs. The Retrofit provider is queried each time, and its
 * value goes to provideVoucherApi, which delegates to AppModule. No instance is retained by this
 * factory.
 */
package app.di;

import app.api2.VoucherApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for VoucherApi, which AppModule builds from the Retrofit value of its one provider.
 */
public final class VoucherApiFactory implements Factory<VoucherApi> {
  private final AppModule module;

  private final Provider<Retrofit> provider;

  public VoucherApiFactory(AppModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public VoucherApi get() {
    return provideVoucherApi(module, provider.get());
  }

  public static VoucherApiFactory create(AppModule module, Provider<Retrofit> provider) {
    return new VoucherApiFactory(module, provider);
  }

  public static VoucherApi provideVoucherApi(AppModule module, Retrofit retrofit) {
    // A null from AppModule is rejected with NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(module.provideVoucherApi(retrofit));
  }
}
