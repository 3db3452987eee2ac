/*
 * Supplies TrackingSeriesRepository instances to Dagger from three providers: an EndpointStore, a
 * SessionStore and a TrackingSeriesApi. Each get() asks every provider for a value and passes
 * them, in that order, to newInstance, so every call builds a new repository and nothing is cached
 * here.
 */
package app.repository;

import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;
import app.network.TrackingSeriesApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigStoreFactory implements Factory<TrackingSeriesRepository> {
  private final Provider<EndpointStore> tokenProvider;

  private final Provider<SessionStore> userProvider;

  private final Provider<TrackingSeriesApi> settingsProvider;

  public ConfigStoreFactory(Provider<EndpointStore> tokenProvider, Provider<SessionStore> userProvider,
      Provider<TrackingSeriesApi> settingsProvider) {
    this.tokenProvider = tokenProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TrackingSeriesRepository get() {
    // Providers are resolved at call time, so their scoping decides whether repositories share the
    // same stores and API.
    return newInstance(tokenProvider.get(), userProvider.get(), settingsProvider.get());
  }

  public static ConfigStoreFactory create(Provider<EndpointStore> tokenProvider,
      Provider<SessionStore> userProvider, Provider<TrackingSeriesApi> settingsProvider) {
    return new ConfigStoreFactory(tokenProvider, userProvider, settingsProvider);
  }

  public static TrackingSeriesRepository newInstance(EndpointStore tokenProvider, SessionStore userProvider, TrackingSeriesApi settingsProvider) {
    return new TrackingSeriesRepository(tokenProvider, userProvider, settingsProvider);
  }
}
