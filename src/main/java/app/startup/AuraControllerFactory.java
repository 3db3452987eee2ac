package app.startup;

import app.repository.AuraService;
import app.repository.AuthRepository2;
import app.repository.ContentListRepository;
import app.repository.ContentRepository;
import app.repository.RightsEvaluator;
import app.repository.StbRemoteClient;

import app.util.AppPreferences;

import ig.e_2;

import mg.a_2;

import castsession.b_2;

/**
 * Builds a new AuraController on every get() and fills its eight fields through
 * AuraControllerInjector. Because the controller's request state is static, instances built here
 * still share it.
 */
public final class AuraControllerFactory implements e_2<AuraController> {
  private final a_2<AuraService> auraService;

  private final a_2<ContentRepository> channelRepository;

  private final a_2<StbRemoteClient> remotePlayRepository;

  private final a_2<AuthRepository2> userDataRepository;

  private final a_2<AppPreferences> auraConfig;

  private final a_2<b_2> stbSessionManager;

  private final a_2<ContentListRepository> messageRepository;

  private final a_2<RightsEvaluator> cacheRepository;

  public AuraControllerFactory(a_2<AuraService> auraService,
      a_2<ContentRepository> channelRepository,
      a_2<StbRemoteClient> remotePlayRepository,
      a_2<AuthRepository2> userDataRepository, a_2<AppPreferences> auraConfig,
      a_2<b_2> stbSessionManager, a_2<ContentListRepository> messageRepository,
      a_2<RightsEvaluator> cacheRepository) {
    this.auraService = auraService;
    this.channelRepository = channelRepository;
    this.remotePlayRepository = remotePlayRepository;
    this.userDataRepository = userDataRepository;
    this.auraConfig = auraConfig;
    this.stbSessionManager = stbSessionManager;
    this.messageRepository = messageRepository;
    this.cacheRepository = cacheRepository;
  }

  public static AuraControllerFactory create(a_2<AuraService> auraService,
      a_2<ContentRepository> channelRepository,
      a_2<StbRemoteClient> remotePlayRepository,
      a_2<AuthRepository2> userDataRepository, a_2<AppPreferences> auraConfig,
      a_2<b_2> stbSessionManager, a_2<ContentListRepository> messageRepository,
      a_2<RightsEvaluator> cacheRepository) {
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
    AuraControllerInjector.injectRemotePlayRepository(instance, remotePlayRepository.get());
    AuraControllerInjector.injectUserDataRepository(instance, userDataRepository.get());
    AuraControllerInjector.injectAuraConfig(instance, auraConfig.get());
    AuraControllerInjector.injectStbSessionManager(instance, stbSessionManager.get());
    AuraControllerInjector.injectMessageRepository(instance, messageRepository.get());
    AuraControllerInjector.injectCacheRepository(instance, cacheRepository.get());
    return instance;
  }
}
