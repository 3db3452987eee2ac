package app.repository;

import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;

import android.app.Application;

import java.util.concurrent.Executor;

import providers.e_2;
import providers.i_2;

/**
 * Builds YouboraTracker. Every get() fetches the four dependencies again and returns a new
 * tracker.
 */
public final class LiveTvRepositoryFactory implements e_2<YouboraTracker> {
  private final i_2<EndpointStore> endpointStore;

  private final i_2<SessionStore> sessionStore;

  private final i_2<Executor> executor;

  private final i_2<Application> application;

  public LiveTvRepositoryFactory(i_2<EndpointStore> endpointStore,
      i_2<SessionStore> sessionStore, i_2<Executor> executor,
      i_2<Application> application) {
    this.endpointStore = endpointStore;
    this.sessionStore = sessionStore;
    this.executor = executor;
    this.application = application;
  }

  public static LiveTvRepositoryFactory create(i_2<EndpointStore> endpointStore,
      i_2<SessionStore> sessionStore, i_2<Executor> executor,
      i_2<Application> application) {
    return new LiveTvRepositoryFactory(endpointStore, sessionStore, executor, application);
  }

  public static YouboraTracker newInstance(EndpointStore endpointStore,
      SessionStore sessionStore, Executor executor, Application application) {
    // Argument order must follow the YouboraTracker constructor signature. The values are passed
    // straight through.
    return new YouboraTracker(endpointStore, sessionStore, executor, application);
  }

  @Override
  public YouboraTracker get() {
    return newInstance(endpointStore.get(), sessionStore.get(), executor.get(), application.get());
  }
}
