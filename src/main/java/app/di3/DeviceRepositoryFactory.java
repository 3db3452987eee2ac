/*
 * Supplies an SsoAuthService built by AppModule.provideNotificationService from an EndpointStore,
 * an SsoTokenApi, a DeviceIdStore and an ApiClient. get() resolves the four providers on every
 * call and hands them to the static provideDeviceRepository, which rejects a null service.
 */
package app.di3;

import app.database.dao.EndpointStore;
import app.database.dao.DeviceIdStore;
import app.repository.SsoAuthService;
import app.network.SsoTokenApi;
import app.util3.ApiClient;

public final class DeviceRepositoryFactory implements dagger.internal.Factory<SsoAuthService> {
  private final AppModule module;

  private final javax.inject.Provider<EndpointStore> apiProvider;

  private final javax.inject.Provider<SsoTokenApi> storeProvider;

  private final javax.inject.Provider<DeviceIdStore> settingsProvider;

  private final javax.inject.Provider<ApiClient> eventProvider;

  /**
   * Each provider is kept unresolved, so no dependency is created until get() runs.
   */
  public DeviceRepositoryFactory(AppModule module, javax.inject.Provider<EndpointStore> apiProvider,
      javax.inject.Provider<SsoTokenApi> storeProvider, javax.inject.Provider<DeviceIdStore> settingsProvider,
      javax.inject.Provider<ApiClient> eventProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public SsoAuthService get() {
    // Arguments are fetched left to right in the order provideNotificationService declares them.
    // Nothing is cached, so repeated calls build a new service unless the module returns a shared
    // one.
    return provideDeviceRepository(module, apiProvider.get(), storeProvider.get(), settingsProvider.get(), eventProvider.get());
  }

  public static DeviceRepositoryFactory create(AppModule module,
      javax.inject.Provider<EndpointStore> apiProvider, javax.inject.Provider<SsoTokenApi> storeProvider,
      javax.inject.Provider<DeviceIdStore> settingsProvider, javax.inject.Provider<ApiClient> eventProvider) {
    return new DeviceRepositoryFactory(module, apiProvider, storeProvider, settingsProvider, eventProvider);
  }

  public static SsoAuthService provideDeviceRepository(AppModule instance, EndpointStore api,
      SsoTokenApi store, DeviceIdStore settings, ApiClient event) {
    // checkNotNullFromProvides throws NullPointerException on a null result.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNotificationService(api, store, settings, event));
  }
}
