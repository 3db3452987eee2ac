package app.repository;

import app.database.dao.AudioSubtitleDao;
import app.database.dao.SessionStore;
import app.database.dao.StbMetadataDao;

import app.network.ApiService23;

import android.app.Application;

import java.util.concurrent.Executor;

import providers.e_2;
import providers.i_2;

/**
 * Builds CompanionScreenClient from eight held dependencies. Every get() creates a new client, so
 * separate callers never share state through this factory.
 */
public final class WatchingNowRepositoryFactory implements e_2<CompanionScreenClient> {
  private final i_2<i3.b_2> castContext;

  private final i_2<Application> application;

  private final i_2<ContentRepository> contentRepository;

  private final i_2<ApiService23> apiService23;

  private final i_2<SessionStore> sessionStore;

  private final i_2<StbMetadataDao> stbMetadataDao;

  private final i_2<AudioSubtitleDao> audioSubtitleDao;

  private final i_2<Executor> executor;

  public WatchingNowRepositoryFactory(i_2<i3.b_2> castContext,
      i_2<Application> application, i_2<ContentRepository> contentRepository,
      i_2<ApiService23> apiService23, i_2<SessionStore> sessionStore,
      i_2<StbMetadataDao> stbMetadataDao, i_2<AudioSubtitleDao> audioSubtitleDao,
      i_2<Executor> executor) {
    this.castContext = castContext;
    this.application = application;
    this.contentRepository = contentRepository;
    this.apiService23 = apiService23;
    this.sessionStore = sessionStore;
    this.stbMetadataDao = stbMetadataDao;
    this.audioSubtitleDao = audioSubtitleDao;
    this.executor = executor;
  }

  /**
   * Only stores the dependencies. Nothing is fetched or constructed until get() is called.
   */
  public static WatchingNowRepositoryFactory create(i_2<i3.b_2> castContext,
      i_2<Application> application, i_2<ContentRepository> contentRepository,
      i_2<ApiService23> apiService23, i_2<SessionStore> sessionStore,
      i_2<StbMetadataDao> stbMetadataDao, i_2<AudioSubtitleDao> audioSubtitleDao,
      i_2<Executor> executor) {
    return new WatchingNowRepositoryFactory(castContext, application, contentRepository, apiService23, sessionStore, stbMetadataDao, audioSubtitleDao, executor);
  }

  public static CompanionScreenClient newInstance(i3.b_2 castContext, Application application,
      ContentRepository contentRepository, ApiService23 apiService23, SessionStore sessionStore,
      StbMetadataDao stbMetadataDao, AudioSubtitleDao audioSubtitleDao, Executor executor) {
    // Argument order must follow the CompanionScreenClient constructor. castContext is passed with
    // its declared type.
    return new CompanionScreenClient(castContext, application, contentRepository, apiService23, sessionStore, stbMetadataDao, audioSubtitleDao, executor);
  }

  @Override
  public CompanionScreenClient get() {
    // Each held dependency's get() is called on every call, in parameter order, before the client
    // is constructed.
    return newInstance(castContext.get(), application.get(), contentRepository.get(), apiService23.get(), sessionStore.get(), stbMetadataDao.get(), audioSubtitleDao.get(), executor.get());
  }
}
