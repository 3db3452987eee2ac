package app.di;

import app.api2.VoucherApi;
import ig.e_2;
import ig.h_2;
import mg.a_2;
import retrofit2.Retrofit;

/**
 * Factory for VoucherApi, which AppComponent builds from the Retrofit value of its one provider.
 */
public final class SettingsProvider implements e_2<VoucherApi> {
  private final AppComponent module;

  private final a_2<Retrofit> provider;

  public SettingsProvider(AppComponent module, a_2<Retrofit> provider) {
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

  public static SettingsProvider create(AppComponent module, a_2<Retrofit> provider) {
    return new SettingsProvider(module, provider);
  }

  public static VoucherApi provideSettings(AppComponent module, Retrofit retrofit) {
    return h_2.e(module.provideVoucherApi(retrofit));
  }
}
