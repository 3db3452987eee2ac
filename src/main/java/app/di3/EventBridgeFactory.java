/*
 * Supplies a ContentListRepository by passing six dependencies to PlayerModule.provideEventBridge,
 * which builds a new CastPresenter from them. get() resolves each provider on every call and feeds
 * the static provideEventBridge. Each injection therefore gets a new presenter, though the
 * dependencies inside it may be shared if their providers are scoped.
 */
package app.di3;

import app.database.dao.AudioSubtitleDao;
import app.database.dao.BookMarkDao;
import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;
import app.repository.ContentListRepository;
import i3.b_2;
import router.MediaRouterManager;

public final class EventBridgeFactory implements dagger.internal.Factory<ContentListRepository> {
  private final PlayerModule module;

  private final javax.inject.Provider<b_2> playerProvider;

  private final javax.inject.Provider<MediaRouterManager> mediaProvider;

  private final javax.inject.Provider<SessionStore> analyticsProvider;

  private final javax.inject.Provider<BookMarkDao> configProvider;

  private final javax.inject.Provider<AudioSubtitleDao> listenerProvider;

  private final javax.inject.Provider<EndpointStore> sessionProvider;

  public EventBridgeFactory(PlayerModule module, javax.inject.Provider<b_2> playerProvider,
      javax.inject.Provider<MediaRouterManager> mediaProvider, javax.inject.Provider<SessionStore> analyticsProvider,
      javax.inject.Provider<BookMarkDao> configProvider, javax.inject.Provider<AudioSubtitleDao> listenerProvider,
      javax.inject.Provider<EndpointStore> sessionProvider) {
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
    // Arguments keep the type order of PlayerModule.provideEventBridge: b_2, MediaRouterManager,
    // SessionStore, BookMarkDao, AudioSubtitleDao, EndpointStore. The module's parameter names
    // differ from these provider names, so match by type when changing either side.
    return provideEventBridge(module, playerProvider.get(), mediaProvider.get(), analyticsProvider.get(), configProvider.get(), listenerProvider.get(), sessionProvider.get());
  }

  public static EventBridgeFactory create(PlayerModule module,
      javax.inject.Provider<b_2> playerProvider, javax.inject.Provider<MediaRouterManager> mediaProvider,
      javax.inject.Provider<SessionStore> analyticsProvider, javax.inject.Provider<BookMarkDao> configProvider,
      javax.inject.Provider<AudioSubtitleDao> listenerProvider, javax.inject.Provider<EndpointStore> sessionProvider) {
    return new EventBridgeFactory(module, playerProvider, mediaProvider, analyticsProvider, configProvider, listenerProvider, sessionProvider);
  }

  public static ContentListRepository provideEventBridge(PlayerModule instance,
      b_2 player, MediaRouterManager media, SessionStore analytics, BookMarkDao config,
      AudioSubtitleDao listener, EndpointStore session) {
    // Only the result is null-checked, and player and media reach CastPresenter unchecked. Since
    // the module returns a newly constructed object, this check cannot fail with the shown
    // PlayerModule.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEventBridge(player, media, analytics, config, listener, session));
  }
}
