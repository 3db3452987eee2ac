/*
 * Dagger factory for CompanionScreenClient, which takes eight dependencies: an i3.b_2 value, the
 * Application, ContentRepository, StbApi, SessionStore, StbMetadataDao, AudioSubtitleDao and an
 * Executor. The factory holds a Provider for each one and resolves none of them when it is
 * constructed or created. get() pulls one value from every provider and passes them to
 * newInstance, which forwards them to the client constructor in the same order.
 */
package app.repository;

import app.database.dao.AudioSubtitleDao;
import app.database.dao.SessionStore;
import app.database.dao.StbMetadataDao;

import app.network.StbApi;

import android.app.Application;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class WatchingNowRepositoryFactory implements Factory<CompanionScreenClient> {
  /**
   * Provider for the i3.b_2 argument, which is passed through untouched as the client's first
   * constructor argument.
   */
  private final Provider<i3.b_2> castContext;

  private final Provider<Application> application;

  private final Provider<ContentRepository> contentRepository;

  private final Provider<StbApi> stbApi;

  private final Provider<SessionStore> sessionStore;

  private final Provider<StbMetadataDao> stbMetadataDao;

  private final Provider<AudioSubtitleDao> audioSubtitleDao;

  /**
   * The Executor is handed to the client as it is; this factory neither chooses nor shuts down the
   * threads it runs on.
   */
  private final Provider<Executor> executor;

  public WatchingNowRepositoryFactory(Provider<i3.b_2> castContext,
      Provider<Application> application, Provider<ContentRepository> contentRepository,
      Provider<StbApi> stbApi, Provider<SessionStore> sessionStore,
      Provider<StbMetadataDao> stbMetadataDao, Provider<AudioSubtitleDao> audioSubtitleDao,
      Provider<Executor> executor) {
    this.castContext = castContext;
    this.application = application;
    this.contentRepository = contentRepository;
    this.stbApi = stbApi;
    this.sessionStore = sessionStore;
    this.stbMetadataDao = stbMetadataDao;
    this.audioSubtitleDao = audioSubtitleDao;
    this.executor = executor;
  }

  public static WatchingNowRepositoryFactory create(Provider<i3.b_2> castContext,
      Provider<Application> application, Provider<ContentRepository> contentRepository,
      Provider<StbApi> stbApi, Provider<SessionStore> sessionStore,
      Provider<StbMetadataDao> stbMetadataDao, Provider<AudioSubtitleDao> audioSubtitleDao,
      Provider<Executor> executor) {
    return new WatchingNowRepositoryFactory(castContext, application, contentRepository, stbApi, sessionStore, stbMetadataDao, audioSubtitleDao, executor);
  }

  public static CompanionScreenClient newInstance(i3.b_2 castContext, Application application,
      ContentRepository contentRepository, StbApi stbApi, SessionStore sessionStore,
      StbMetadataDao stbMetadataDao, AudioSubtitleDao audioSubtitleDao, Executor executor) {
    return new CompanionScreenClient(castContext, application, contentRepository, stbApi, sessionStore, stbMetadataDao, audioSubtitleDao, executor);
  }

  @Override
  public CompanionScreenClient get() {
    // Each call builds a new CompanionScreenClient, and whether two clients share stores or the
    // executor depends on how the providers are scoped.
    return newInstance(castContext.get(), application.get(), contentRepository.get(), stbApi.get(), sessionStore.get(), stbMetadataDao.get(), audioSubtitleDao.get(), executor.get());
  }
}
