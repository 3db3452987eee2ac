/*
 * Assigns the package-visible dependency fields of an AuraManager. AuraManagerFactory calls all
 * eight setters right after construction. Each setter only stores the reference, so calling one
 * again replaces the earlier value.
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

public final class AuraManagerInjector {
  public static void setAuraService(AuraManager instance, AuraService auraService) {
    instance.auraService = auraService;
  }

  /**
   * getCastSession checks this field with requireNonNull, so a missing provider shows up as a
   * failed cast send.
   */
  public static void setSessionProvider(AuraManager instance, CastSessionProvider sessionProvider) {
    instance.sessionProvider = sessionProvider;
  }

  public static void setRecommendationService(AuraManager instance,
      ContentListRepository recommendationService) {
    instance.recommendationService = recommendationService;
  }

  public static void setChannelRepository(AuraManager instance,
      ContentRepository channelRepository) {
    instance.channelRepository = channelRepository;
  }

  public static void setUserDataRepository(AuraManager instance,
      AuthRepository userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }

  public static void setAuraConfig(AuraManager instance, PreferencesManager auraConfig) {
    instance.auraConfig = auraConfig;
  }

  public static void setDetailMapper(AuraManager instance, RightsResolver detailMapper) {
    instance.detailMapper = detailMapper;
  }

  public static void setRemotePlayRepository(AuraManager instance,
      CompanionScreenClient remotePlayRepository) {
    instance.remotePlayRepository = remotePlayRepository;
  }
}
