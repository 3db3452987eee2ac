package app.startup;

import app.repository.AuraService;
import app.repository.SessionState;
import app.repository.ContentListRepository;
import app.repository.ContentRepository;
import app.repository.RightsEvaluator;
import app.repository.StbRemoteClient;

import app.util.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.android.gms.cast.framework.CastContext;

/**
 * Builds a new AuraController on every get() and fills its eight fields through
 * AuraControllerInjector. Because the controller's request state is static, instances built here
 * still share it.
 */
public final class AuraControllerFactory implements Factory<AuraController> {
  private final Provider<AuraService> auraService;

  private final Provider<ContentRepository> channelRepository;

  private final Provider<StbRemoteClient> remotePlayRepository;

  private final Provider<SessionState> userDataRepository;

  private final Provider<AppPreferences> auraConfig;

  private final Provider<CastContext> stbSessionManager;

  private final Provider<ContentListRepository> messageRepository;

  private final Provider<RightsEvaluator> cacheRepository;

  public AuraControllerFactory(Provider<AuraService> auraService,
      Provider<ContentRepository> channelRepository,
      Provider<StbRemoteClient> remotePlayRepository,
      Provider<SessionState> userDataRepository, Provider<AppPreferences> auraConfig,
      Provider<CastContext> stbSessionManager, Provider<ContentListRepository> messageRepository,
      Provider<RightsEvaluator> cacheRepository) {
    this.auraService = auraService;
    this.channelRepository = channelRepository;
    this.remotePlayRepository = remotePlayRepository;
    this.userDataRepository = userDataRepository;
    this.auraConfig = auraConfig;
    this.stbSessionManager = stbSessionManager;
    this.messageRepository = messageRepository;
    this.cacheRepository = cacheRepository;
  }

  public static AuraControllerFactory create(Provider<AuraService> auraService,
      Provider<ContentRepository> channelRepository,
      Provider<StbRemoteClient> remotePlayRepository,
      Provider<SessionState> userDataRepository, Provider<AppPreferences> auraConfig,
      Provider<CastContext> stbSessionManager, Provider<ContentListRepository> messageRepository,
      Provider<RightsEvaluator> cacheRepository) {
    return new AuraControllerFactory(auraService, channelRepository, remotePlayRepository,
        userDataRepository, auraConfig, stbSessionManager, messageRepository, cacheRepository);
  }

  /**
   * The constructor sets nothing, so the controller cannot be used until every field is injected,
   * as get() does.
   */
  public static AuraController newAuraController() {
    return new AuraController();
  }

  /**
   * get() is called once on each held value for every controller built. The field each value lands
   * in is fixed by the injector method, not by argument order.
   */
  @Override
  public AuraController get() {
    AuraController instance = newAuraController();
    AuraControllerInjector.injectAuraRepository(instance, auraService.get());
    AuraControllerInjector.injectChannelRepository(instance, channelRepository.get());
    AuraControllerInjector.injectStbRemoteClient(instance, remotePlayRepository.get());
    AuraControllerInjector.injectSessionState(instance, userDataRepository.get());
    AuraControllerInjector.injectAppPreferences(instance, auraConfig.get());
    AuraControllerInjector.injectCastContext(instance, stbSessionManager.get());
    AuraControllerInjector.injectContentListRepository(instance, messageRepository.get());
    AuraControllerInjector.injectRightsEvaluator(instance, cacheRepository.get());
    return instance;
  }
}
