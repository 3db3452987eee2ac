package app.repository;

import android.app.Application;

import app.api2.IptvApi;
import app.database.AudioSubtitleDao;
import app.database.SessionStore;
import app.database.StbMetadataDao;

import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dagger factory that yields a StbRemoteClient. It has no scope, so each get() builds a new
 * client.
 */
public final class StbRemoteClientFactory implements Factory<StbRemoteClient> {
  private final Provider<CastContext> castContextProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<IptvApi> iptvApiProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<StbMetadataDao> stbMetadataDaoProvider;

  private final Provider<AudioSubtitleDao> audioSubtitleDaoProvider;

  private final Provider<Executor> executorProvider;

  public StbRemoteClientFactory(Provider<CastContext> castContextProvider,
      Provider<Application> applicationProvider, Provider<ContentRepository> contentRepositoryProvider,
      Provider<IptvApi> iptvApiProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<StbMetadataDao> stbMetadataDaoProvider, Provider<AudioSubtitleDao> audioSubtitleDaoProvider,
      Provider<Executor> executorProvider) {
    this.castContextProvider = castContextProvider;
    this.applicationProvider = applicationProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.iptvApiProvider = iptvApiProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.stbMetadataDaoProvider = stbMetadataDaoProvider;
    this.audioSubtitleDaoProvider = audioSubtitleDaoProvider;
    this.executorProvider = executorProvider;
  }

  public static StbRemoteClientFactory create(Provider<CastContext> castContextProvider,
      Provider<Application> applicationProvider, Provider<ContentRepository> contentRepositoryProvider,
      Provider<IptvApi> iptvApiProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<StbMetadataDao> stbMetadataDaoProvider, Provider<AudioSubtitleDao> audioSubtitleDaoProvider,
      Provider<Executor> executorProvider) {
    return new StbRemoteClientFactory(castContextProvider, applicationProvider, contentRepositoryProvider, iptvApiProvider, sessionStoreProvider, stbMetadataDaoProvider, audioSubtitleDaoProvider, executorProvider);
  }

  /**
   * Argument order must match the StbRemoteClient constructor. All eight types are distinct, so a
   * swapped pair is a compile error rather than a silent miswire.
   */
  public static StbRemoteClient provide(CastContext castContext, Application application,
      ContentRepository contentRepository, IptvApi iptvApi, SessionStore sessionStore,
      StbMetadataDao stbMetadataDao, AudioSubtitleDao audioSubtitleDao, Executor executor) {
    return new StbRemoteClient(castContext, application, contentRepository, iptvApi, sessionStore, stbMetadataDao, audioSubtitleDao, executor);
  }

  @Override
  public StbRemoteClient get() {
    // Every provider is resolved on each call; sharing depends on how each dependency is bound.
    return provide(castContextProvider.get(), applicationProvider.get(), contentRepositoryProvider.get(), iptvApiProvider.get(), sessionStoreProvider.get(), stbMetadataDaoProvider.get(), audioSubtitleDaoProvider.get(), executorProvider.get());
  }
}
