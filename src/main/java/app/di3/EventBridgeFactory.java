package app.di3;

import app.database.dao.AudioSubtitleDao;
import app.database.dao.BookMarkDao;
import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;
import app.repository.ContentListRepository;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;
import i3.b_2;
import router.MediaRouterManager;

/**
 * Supplies ContentListRepository through PlayerModule.provideEventBridge, which always builds a
 * CastPresenter.
 */
public final class EventBridgeFactory implements Factory<ContentListRepository> {
  private final PlayerModule module;

  private final Provider<b_2> playerProvider;

  private final Provider<MediaRouterManager> mediaProvider;

  private final Provider<SessionStore> analyticsProvider;

  private final Provider<BookMarkDao> configProvider;

  private final Provider<AudioSubtitleDao> listenerProvider;

  private final Provider<EndpointStore> sessionProvider;

  public EventBridgeFactory(PlayerModule module, Provider<b_2> playerProvider,
      Provider<MediaRouterManager> mediaProvider, Provider<SessionStore> analyticsProvider,
      Provider<BookMarkDao> configProvider, Provider<AudioSubtitleDao> listenerProvider,
      Provider<EndpointStore> sessionProvider) {
    this.module = module;
    this.playerProvider = playerProvider;
    this.mediaProvider = mediaProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
    this.listenerProvider = listenerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ContentListRepository get() {
    // Resolves six providers on every call. The parameter names here do not match the module's
    // names: media is the module's analytics, and analytics is its channel. The types keep the
    // arguments aligned.
    return provideEventBridge(module, playerProvider.get(), mediaProvider.get(), analyticsProvider.get(), configProvider.get(), listenerProvider.get(), sessionProvider.get());
  }

  public static EventBridgeFactory create(PlayerModule module,
      Provider<b_2> playerProvider, Provider<MediaRouterManager> mediaProvider,
      Provider<SessionStore> analyticsProvider, Provider<BookMarkDao> configProvider,
      Provider<AudioSubtitleDao> listenerProvider, Provider<EndpointStore> sessionProvider) {
    return new EventBridgeFactory(module, playerProvider, mediaProvider, analyticsProvider, configProvider, listenerProvider, sessionProvider);
  }

  public static ContentListRepository provideEventBridge(PlayerModule instance,
      b_2 player, MediaRouterManager media, SessionStore analytics, BookMarkDao config,
      AudioSubtitleDao listener, EndpointStore session) {
    // Only the result is null-checked. player and media pass through unchecked, even though
    // PlayerModule's own methods for those types return null on failure.
    return Preconditions.checkNotNullFromProvides(instance.provideEventBridge(player, media, analytics, config, listener, session));
  }
}
