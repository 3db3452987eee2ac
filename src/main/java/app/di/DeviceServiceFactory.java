/*
 * Produces a DeviceService on each get() by resolving Retrofit from the provider and passing it to
 * provideDeviceService, which delegates to AppModule. Construction only stores references, and no
 * Retrofit is requested until get() runs.
 */
package app.di;

import app.api2.DeviceService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for DeviceService, which AppModule builds from the Retrofit value of its one provider.
 */
public final class DeviceServiceFactory implements Factory<DeviceService> {
  private final AppModule module;

  private final Provider<Retrofit> provider;

  public DeviceServiceFactory(AppModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DeviceService get() {
    return provideDeviceService(module, provider.get());
  }

  public static DeviceServiceFactory create(AppModule module, Provider<Retrofit> provider) {
    return new DeviceServiceFactory(module, provider);
  }

  public static DeviceService provideDeviceService(AppModule module, Retrofit retrofit) {
    // A null from AppModule becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(module.provideDeviceService( retrofit));
  }
}
