/*
 * Static setters that write AuraController's package-private fields directly, which is why they
 * have to live in the same package. They are used by AuraControllerFactory.get.
 */
package app.startup;

import app.repository.AuraService;
import app.repository.SessionState;
import app.repository.ContentListRepository;
import app.repository.ContentRepository;
import app.repository.RightsEvaluator;
import app.repository.StbRemoteClient;

import app.util.AppPreferences;

import com.google.android.gms.cast.framework.CastContext;

public final class AuraControllerInjector {
  /**
   * Values are stored without a null check. A null provided here shows up only when the controller
   * later uses that field.
   */
  public static void injectAuraRepository(AuraController instance, AuraService auraRepository) {
    instance.auraRepository = auraRepository;
  }

  public static void injectCastContext(AuraController instance,
      CastContext castContext) {
    instance.castContext = castContext;
  }

  public static void injectContentListRepository(AuraController instance,
      ContentListRepository contentListRepository) {
    instance.contentListRepository = contentListRepository;
  }

  public static void injectChannelRepository(AuraController instance,
      ContentRepository channelRepository) {
    instance.channelRepository = channelRepository;
  }

  public static void injectSessionState(AuraController instance,
      SessionState sessionState) {
    instance.sessionState = sessionState;
  }

  public static void injectAppPreferences(AuraController instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectRightsEvaluator(AuraController instance, RightsEvaluator rightsEvaluator) {
    instance.rightsEvaluator = rightsEvaluator;
  }

  public static void injectStbRemoteClient(AuraController instance,
      StbRemoteClient stbRemoteClient) {
    instance.stbRemoteClient = stbRemoteClient;
  }
}
