/*
 * Dagger factory that builds AuraController through its empty constructor and then sets its eight
 * dependency fields with AuraControllerInjector. Every get() resolves each provider once and
 * returns a new controller, so state on the instance is not shared between calls. The static
 * fields inside AuraController are shared, however.
 */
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

public final class AuraControllerFactory implements Factory<AuraController> {
  private final Provider<AuraService> auraService;

  private final Provider<ContentRepository> channelRepository;

  private final Provider<StbRemoteClient> stbRemoteClient;

  private final Provider<SessionState> sessionState;

  private final Provider<AppPreferences> appPreferences;

  private final Provider<CastContext> castContext;

  private final Provider<ContentListRepository> contentListRepository;

  private final Provider<RightsEvaluator> rightsEvaluator;

  /**
   * Only stores the providers. Nothing is resolved until get(), so whether each dependency is new
   * or reused depends on how its provider is bound.
   */
  public AuraControllerFactory(Provider<AuraService> auraService,
      Provider<ContentRepository> channelRepository,
      Provider<StbRemoteClient> stbRemoteClient,
      Provider<SessionState> sessionState, Provider<AppPreferences> appPreferences,
      Provider<CastContext> castContext, Provider<ContentListRepository> contentListRepository,
      Provider<RightsEvaluator> rightsEvaluator) {
    this.auraService = auraService;
    this.channelRepository = channelRepository;
    this.stbRemoteClient = stbRemoteClient;
    this.sessionState = sessionState;
    this.appPreferences = appPreferences;
    this.castContext = castContext;
    this.contentListRepository = contentListRepository;
    this.rightsEvaluator = rightsEvaluator;
  }

  /**
   * Static entry point that is equivalent to the constructor.
   */
  public static AuraControllerFactory create(Provider<AuraService> auraService,
      Provider<ContentRepository> channelRepository,
      Provider<StbRemoteClient> stbRemoteClient,
      Provider<SessionState> sessionState, Provider<AppPreferences> appPreferences,
      Provider<CastContext> castContext, Provider<ContentListRepository> contentListRepository,
      Provider<RightsEvaluator> rightsEvaluator) {
    return new AuraControllerFactory(auraService, channelRepository, stbRemoteClient,
        sessionState, appPreferences, castContext, contentListRepository, rightsEvaluator);
  }

  /**
   * Returns a controller with every dependency null. Calling launchRequest on it before injection
   * fails as soon as auraRepository or another field is used.
   */
  public static AuraController newAuraController() {
    return new AuraController();
  }

  @Override
  public AuraController get() {
    // All eight fields are set before the instance is returned. The constructor uses none of them,
    // so building first and then injecting is enough.
    AuraController instance = newAuraController();
    AuraControllerInjector.injectAuraRepository(instance, auraService.get());
    AuraControllerInjector.injectChannelRepository(instance, channelRepository.get());
    AuraControllerInjector.injectStbRemoteClient(instance, stbRemoteClient.get());
    AuraControllerInjector.injectSessionState(instance, sessionState.get());
    AuraControllerInjector.injectAppPreferences(instance, appPreferences.get());
    AuraControllerInjector.injectCastContext(instance, castContext.get());
    AuraControllerInjector.injectContentListRepository(instance, contentListRepository.get());
    AuraControllerInjector.injectRightsEvaluator(instance, rightsEvaluator.get());
    return instance;
  }
}
