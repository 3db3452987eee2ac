package app.di3;

import app.database.dao.CommandDao;
import app.database.dao.EndpointStore;
import app.network.WatermarkApi;
import app.repository.WatermarkRepository;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;

/**
 * Supplies WatermarkRepository through AppModule.provideCommandQueue. The factory's name refers to
 * neither of these.
 */
public final class PlaybackControllerFactory implements Factory<WatermarkRepository> {
  private final AppModule module;

  private final Provider<WatermarkApi> listenerProvider;

  private final Provider<CommandDao> mediaProvider;

  private final Provider<EndpointStore> sessionProvider;

  public PlaybackControllerFactory(AppModule module, Provider<WatermarkApi> listenerProvider,
      Provider<CommandDao> mediaProvider, Provider<EndpointStore> sessionProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
    this.mediaProvider = mediaProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public WatermarkRepository get() {
    // Resolves all three providers on each call. Nothing is kept in this factory.
    return providePlaybackController(module, listenerProvider.get(), mediaProvider.get(), sessionProvider.get());
  }

  public static PlaybackControllerFactory create(AppModule module,
      Provider<WatermarkApi> listenerProvider, Provider<CommandDao> mediaProvider,
      Provider<EndpointStore> sessionProvider) {
    return new PlaybackControllerFactory(module, listenerProvider, mediaProvider, sessionProvider);
  }

  public static WatermarkRepository providePlaybackController(AppModule instance,
      WatermarkApi listener, CommandDao media, EndpointStore session) {
    // A null result from provideCommandQueue is rejected by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideCommandQueue(listener, media, session));
  }
}
