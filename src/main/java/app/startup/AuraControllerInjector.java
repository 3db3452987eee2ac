package app.startup;

import app.repository.AuraService;
import app.repository.SessionState;
import app.repository.ContentListRepository;
import app.repository.ContentRepository;
import app.repository.RightsEvaluator;
import app.repository.StbRemoteClient;

import app.util.AppPreferences;

import com.google.android.gms.cast.framework.CastContext;

/**
 * Writes straight into AuraController's package-private fields, so it must stay in app.startup.
 * Each method sets one field and may be called in any order. None checks for null, so a missing
 * dependency shows only when the controller first uses it.
 */
public final class AuraControllerInjector {
  public static void injectAuraRepository(AuraController instance, AuraService auraRepository) {
    instance.auraRepository = auraRepository;
  }

  public static void injectStbSessionManager(AuraController instance,
      CastContext stbSessionManager) {
    instance.stbSessionManager = stbSessionManager;
  }

  public static void injectMessageRepository(AuraController instance,
      ContentListRepository messageRepository) {
    instance.messageRepository = messageRepository;
  }

  public static void injectChannelRepository(AuraController instance,
      ContentRepository channelRepository) {
    instance.channelRepository = channelRepository;
  }

  public static void injectUserDataRepository(AuraController instance,
      SessionState userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }

  public static void injectAuraConfig(AuraController instance, AppPreferences auraConfig) {
    instance.auraConfig = auraConfig;
  }

  public static void injectCacheRepository(AuraController instance, RightsEvaluator cacheRepository) {
    instance.cacheRepository = cacheRepository;
  }

  public static void injectRemotePlayRepository(AuraController instance,
      StbRemoteClient remotePlayRepository) {
    instance.remotePlayRepository = remotePlayRepository;
  }
}
