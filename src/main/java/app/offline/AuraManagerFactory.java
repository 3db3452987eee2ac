package app.offline;

import app.repository.AuraService;
import app.repository.CompanionScreenClient;
import app.repository.AuthRepository;
import app.repository.ContentListRepository;
import app.repository.ContentRepository;
import app.repository.RightsResolver;

import app.cast.CastSessionProvider;

import app.util3.PreferencesManager;

import providers.e_2;
import providers.i_2;

/**
 * Provider that creates AuraManager with its no-argument constructor, then fills its eight
 * package-private dependency fields through AuraManagerInjector.
 */
public final class AuraManagerFactory implements e_2<AuraManager> {
  private final i_2<AuraService> auraServiceProvider;

  private final i_2<ContentRepository> channelRepositoryProvider;

  private final i_2<CompanionScreenClient> remotePlayRepositoryProvider;

  private final i_2<AuthRepository> userDataRepositoryProvider;

  private final i_2<PreferencesManager> auraConfigProvider;

  private final i_2<CastSessionProvider> sessionProviderProvider;

  private final i_2<ContentListRepository> recommendationServiceProvider;

  private final i_2<RightsResolver> detailMapperProvider;

  public AuraManagerFactory(i_2<AuraService> auraServiceProvider,
      i_2<ContentRepository> channelRepositoryProvider,
      i_2<CompanionScreenClient> remotePlayRepositoryProvider,
      i_2<AuthRepository> userDataRepositoryProvider,
      i_2<PreferencesManager> auraConfigProvider,
      i_2<CastSessionProvider> sessionProviderProvider,
      i_2<ContentListRepository> recommendationServiceProvider,
      i_2<RightsResolver> detailMapperProvider) {
    this.auraServiceProvider = auraServiceProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.remotePlayRepositoryProvider = remotePlayRepositoryProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.auraConfigProvider = auraConfigProvider;
    this.sessionProviderProvider = sessionProviderProvider;
    this.recommendationServiceProvider = recommendationServiceProvider;
    this.detailMapperProvider = detailMapperProvider;
  }

  /**
   * Returns a new AuraManager on every call, wired with whatever the providers return at that
   * moment. The static request and device state is still shared across all such instances.
   */
  @Override
  public AuraManager get() {
    // Dependencies are set after construction, so AuraManager's constructor cannot use any of
    // them.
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

  public static AuraManagerFactory create(i_2<AuraService> auraServiceProvider,
      i_2<ContentRepository> channelRepositoryProvider,
      i_2<CompanionScreenClient> remotePlayRepositoryProvider,
      i_2<AuthRepository> userDataRepositoryProvider,
      i_2<PreferencesManager> auraConfigProvider,
      i_2<CastSessionProvider> sessionProviderProvider,
      i_2<ContentListRepository> recommendationServiceProvider,
      i_2<RightsResolver> detailMapperProvider) {
    return new AuraManagerFactory(auraServiceProvider, channelRepositoryProvider, remotePlayRepositoryProvider, userDataRepositoryProvider, auraConfigProvider, sessionProviderProvider, recommendationServiceProvider, detailMapperProvider);
  }

  /**
   * Returns a bare instance with every dependency null. The caller must inject them before any
   * request runs.
   */
  public static AuraManager newInstance() {
    return new AuraManager();
  }
}
