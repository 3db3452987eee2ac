/*
 * Builds AuraManager instances for Dagger. Each get() creates a new manager with the no-argument
 * constructor, then sets all eight dependencies through AuraManagerInjector, taking each one from
 * its Provider at that moment. The providers are kept exactly as passed to create or the
 * constructor, so each Provider decides whether its dependency is shared or new. A manager from
 * newInstance alone has all eight dependency fields still null.
 */
package app.offline;

import app.repository.AuraService;
import app.repository.CompanionScreenClient;
import app.repository.AuthRepository;
import app.repository.ContentListRepository;
import app.repository.ContentRepository;
import app.repository.RightsResolver;

import app.cast.CastSessionProvider;

import app.util3.PreferencesManager;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class AuraManagerFactory implements Factory<AuraManager> {
  /**
   * There is one provider per injected field of AuraManager.
   */
  private final Provider<AuraService> auraServiceProvider;

  private final Provider<ContentRepository> channelRepositoryProvider;

  private final Provider<CompanionScreenClient> remotePlayRepositoryProvider;

  private final Provider<AuthRepository> userDataRepositoryProvider;

  private final Provider<PreferencesManager> auraConfigProvider;

  private final Provider<CastSessionProvider> sessionProviderProvider;

  private final Provider<ContentListRepository> recommendationServiceProvider;

  private final Provider<RightsResolver> detailMapperProvider;

  public AuraManagerFactory(Provider<AuraService> auraServiceProvider,
      Provider<ContentRepository> channelRepositoryProvider,
      Provider<CompanionScreenClient> remotePlayRepositoryProvider,
      Provider<AuthRepository> userDataRepositoryProvider,
      Provider<PreferencesManager> auraConfigProvider,
      Provider<CastSessionProvider> sessionProviderProvider,
      Provider<ContentListRepository> recommendationServiceProvider,
      Provider<RightsResolver> detailMapperProvider) {
    this.auraServiceProvider = auraServiceProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.remotePlayRepositoryProvider = remotePlayRepositoryProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.auraConfigProvider = auraConfigProvider;
    this.sessionProviderProvider = sessionProviderProvider;
    this.recommendationServiceProvider = recommendationServiceProvider;
    this.detailMapperProvider = detailMapperProvider;
  }

  @Override
  public AuraManager get() {
    // Dependencies are set after construction because AuraManager's constructor takes no
    // arguments. The order of the setter calls does not matter, since each one only assigns a
    // field.
    AuraManager instance = newInstance();
    AuraManagerInjector.setAuraService(instance, auraServiceProvider.get());
    AuraManagerInjector.setChannelRepository(instance, channelRepositoryProvider.get());
    AuraManagerInjector.setRemotePlayRepository(instance, remotePlayRepositoryProvider.get());
    AuraManagerInjector.setUserDataRepository(instance, userDataRepositoryProvider.get());
    AuraManagerInjector.setAuraConfig(instance, auraConfigProvider.get());
    AuraManagerInjector.setSessionProvider(instance, sessionProviderProvider.get());
    AuraManagerInjector.setRecommendationService(instance, recommendationServiceProvider.get());
    AuraManagerInjector.setDetailMapper(instance, detailMapperProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; no dependency is resolved until get() is called.
   */
  public static AuraManagerFactory create(Provider<AuraService> auraServiceProvider,
      Provider<ContentRepository> channelRepositoryProvider,
      Provider<CompanionScreenClient> remotePlayRepositoryProvider,
      Provider<AuthRepository> userDataRepositoryProvider,
      Provider<PreferencesManager> auraConfigProvider,
      Provider<CastSessionProvider> sessionProviderProvider,
      Provider<ContentListRepository> recommendationServiceProvider,
      Provider<RightsResolver> detailMapperProvider) {
    return new AuraManagerFactory(auraServiceProvider, channelRepositoryProvider, remotePlayRepositoryProvider, userDataRepositoryProvider, auraConfigProvider, sessionProviderProvider, recommendationServiceProvider, detailMapperProvider);
  }

  /**
   * The returned manager has no dependencies. They must be set before launchRequest or any other
   * call that uses the services.
   */
  public static AuraManager newInstance() {
    return new AuraManager();
  }
}
