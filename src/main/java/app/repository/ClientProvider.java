/*
 * Supplies BobCastClient objects to the dependency graph. create or the constructor captures eight
 * providers, and none of them is touched until get() runs. get() then pulls one value from each
 * and passes them unchanged to newInstance, which calls the BobCastClient constructor. newInstance
 * can also be called directly when all eight dependencies are already at hand, which skips the
 * providers.
 */
package app.repository;

import app.database.AudioSubtitleDao;
import app.database.SessionStore;
import app.database.StbMetadataDao;
import app.network.CastPlaybackApi;

import android.app.Application;

import com.google.gson.Gson;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientProvider implements Factory<BobCastClient> {
  private final Provider<CastPlaybackApi> castPlaybackApiProvider;

  /**
   * This SessionStore is imported from app.database, while the other factories in this package use
   * app.database.dao.SessionStore.
   */
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AudioSubtitleDao> audioSubtitleDaoProvider;

  private final Provider<StbMetadataDao> stbMetadataDaoProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public ClientProvider(Provider<CastPlaybackApi> castPlaybackApiProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<AudioSubtitleDao> audioSubtitleDaoProvider,
      Provider<StbMetadataDao> stbMetadataDaoProvider, Provider<Executor> executorProvider,
      Provider<Gson> gsonProvider, Provider<ContentRepository> contentRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.castPlaybackApiProvider = castPlaybackApiProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.audioSubtitleDaoProvider = audioSubtitleDaoProvider;
    this.stbMetadataDaoProvider = stbMetadataDaoProvider;
    this.executorProvider = executorProvider;
    this.gsonProvider = gsonProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ClientProvider create(Provider<CastPlaybackApi> castPlaybackApiProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<AudioSubtitleDao> audioSubtitleDaoProvider,
      Provider<StbMetadataDao> stbMetadataDaoProvider, Provider<Executor> executorProvider,
      Provider<Gson> gsonProvider, Provider<ContentRepository> contentRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new ClientProvider(castPlaybackApiProvider, sessionStoreProvider, audioSubtitleDaoProvider, stbMetadataDaoProvider, executorProvider, gsonProvider, contentRepositoryProvider, applicationProvider);
  }

  /**
   * The argument order follows the BobCastClient constructor. All eight parameters have different
   * types, so a swapped pair fails to compile rather than passing the wrong object.
   */
  public static BobCastClient newInstance(CastPlaybackApi castPlaybackApi,
      SessionStore sessionStore, AudioSubtitleDao audioSubtitleDao,
      StbMetadataDao stbMetadataDao, Executor executor, Gson gson,
      ContentRepository contentRepository, Application application) {
    return new BobCastClient(castPlaybackApi, sessionStore, audioSubtitleDao, stbMetadataDao, executor, gson, contentRepository, application);
  }

  @Override
  public BobCastClient get() {
    // Every call resolves all eight providers again and returns a new client, so two get() calls
    // never share a BobCastClient instance.
    return newInstance(castPlaybackApiProvider.get(), sessionStoreProvider.get(), audioSubtitleDaoProvider.get(), stbMetadataDaoProvider.get(), executorProvider.get(), gsonProvider.get(), contentRepositoryProvider.get(), applicationProvider.get());
  }
}
