package app.di;

import app.api2.DeviceService;
import ig.e_2;
import ig.h_2;
import mg.a_2;
import retrofit2.Retrofit;

/**
 * Factory for DeviceService, which AppComponent builds from the Retrofit value of its one provider.
 */
public final class CatalogProvider implements e_2<DeviceService> {
  private final AppComponent module;

  private final a_2<Retrofit> provider;

  public CatalogProvider(AppComponent module, a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is resolved again on every call, and nothing is kept.
   */
  @Override
  public DeviceService get() {
    return provideCatalog(module, provider.get());
  }

  public static CatalogProvider create(AppComponent module, a_2<Retrofit> provider) {
    return new CatalogProvider(module, provider);
  }

  public static DeviceService provideCatalog(AppComponent module, Retrofit retrofit) {
    return h_2.e(module.provideDeviceService( retrofit));
  }
}
