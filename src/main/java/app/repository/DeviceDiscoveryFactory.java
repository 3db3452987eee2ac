/*
 * Supplies DeviceDiscovery instances to Dagger. Each get() pulls a CastContext, StbApi,
 * SessionStore and EndpointStore from the providers and hands them to newInstance. Every call
 * therefore builds a fresh DeviceDiscovery with its own empty device set.
 */
package app.repository;

import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;
import app.network.StbApi;

import cast.CastContext;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceDiscoveryFactory implements Factory<DeviceDiscovery> {
  private final Provider<CastContext> settingsProvider;

  private final Provider<StbApi> pingProvider;

  private final Provider<SessionStore> userProvider;

  private final Provider<EndpointStore> endpointProvider;

  public DeviceDiscoveryFactory(Provider<CastContext> settingsProvider,
      Provider<StbApi> pingProvider, Provider<SessionStore> userProvider,
      Provider<EndpointStore> endpointProvider) {
    this.settingsProvider = settingsProvider;
    this.pingProvider = pingProvider;
    this.userProvider = userProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public DeviceDiscovery get() {
    // The argument order must match the DeviceDiscovery constructor, which takes the cast context
    // and ping API before the session and endpoint stores.
    return newInstance(settingsProvider.get(), pingProvider.get(), userProvider.get(), endpointProvider.get());
  }

  public static DeviceDiscoveryFactory create(Provider<CastContext> settingsProvider,
      Provider<StbApi> pingProvider, Provider<SessionStore> userProvider,
      Provider<EndpointStore> endpointProvider) {
    return new DeviceDiscoveryFactory(settingsProvider, pingProvider, userProvider, endpointProvider);
  }

  public static DeviceDiscovery newInstance(CastContext settingsProvider,
      StbApi pingProvider, SessionStore userProvider, EndpointStore endpointProvider) {
    return new DeviceDiscovery(settingsProvider, pingProvider, userProvider, endpointProvider);
  }
}
