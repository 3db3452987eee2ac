/*
 * Supplies a WatermarkRepository built by AppModule.provideCommandQueue from a WatermarkApi, a
 * CommandDao and an EndpointStore. get() resolves those three providers on every call and routes
 * them through the static providePlaybackController, which rejects a null result.
 */
package app.di3;

import app.database.dao.CommandDao;
import app.database.dao.EndpointStore;
import app.network.WatermarkApi;
import app.repository.WatermarkRepository;

public final class PlaybackControllerFactory implements dagger.internal.Factory<WatermarkRepository> {
  private final AppModule module;

  private final javax.inject.Provider<WatermarkApi> listenerProvider;

  private final javax.inject.Provider<CommandDao> mediaProvider;

  private final javax.inject.Provider<EndpointStore> sessionProvider;

  /**
   * Providers are stored unresolved, and none is read before get().
   */
  public PlaybackControllerFactory(AppModule module, javax.inject.Provider<WatermarkApi> listenerProvider,
      javax.inject.Provider<CommandDao> mediaProvider, javax.inject.Provider<EndpointStore> sessionProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
    this.mediaProvider = mediaProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public WatermarkRepository get() {
    // listenerProvider supplies the WatermarkApi, mediaProvider the CommandDao and sessionProvider
    // the EndpointStore, matching provideCommandQueue's parameter order.
    return providePlaybackController(module, listenerProvider.get(), mediaProvider.get(), sessionProvider.get());
  }

  public static PlaybackControllerFactory create(AppModule module,
      javax.inject.Provider<WatermarkApi> listenerProvider, javax.inject.Provider<CommandDao> mediaProvider,
      javax.inject.Provider<EndpointStore> sessionProvider) {
    return new PlaybackControllerFactory(module, listenerProvider, mediaProvider, sessionProvider);
  }

  public static WatermarkRepository providePlaybackController(AppModule instance,
      WatermarkApi listener, CommandDao media, EndpointStore session) {
    // checkNotNullFromProvides turns a null repository into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCommandQueue(listener, media, session));
  }
}
