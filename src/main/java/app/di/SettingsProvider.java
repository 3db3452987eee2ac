package app.di;

import app.api2.VoucherApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for VoucherApi, which AppModule builds from the Retrofit value of its one provider.
 */
public final class SettingsProvider implements Factory<VoucherApi> {
  private final AppModule module;

  private final Provider<Retrofit> provider;

  public SettingsProvider(AppModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is resolved again on every call, and nothing is kept.
   */
  @Override
  public VoucherApi get() {
    return provideSettings(module, provider.get());
  }

  public static SettingsProvider create(AppModule module, Provider<Retrofit> provider) {
    return new SettingsProvider(module, provider);
  }

  public static VoucherApi provideSettings(AppModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideVoucherApi(retrofit));
  }
}
