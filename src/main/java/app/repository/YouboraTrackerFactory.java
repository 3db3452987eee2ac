/*
 * Dagger factory for YouboraTracker that stores providers for the endpoint store, session store,
 * an Executor and the Application, and resolves them only when get() runs.
 */
package app.repository;

import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;

import android.app.Application;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class YouboraTrackerFactory implements Factory<YouboraTracker> {
  private final Provider<EndpointStore> endpointStore;

  private final Provider<SessionStore> sessionStore;

  private final Provider<Executor> executor;

  private final Provider<Application> application;

  public YouboraTrackerFactory(Provider<EndpointStore> endpointStore,
      Provider<SessionStore> sessionStore, Provider<Executor> executor,
      Provider<Application> application) {
    this.endpointStore = endpointStore;
    this.sessionStore = sessionStore;
    this.executor = executor;
    this.application = application;
  }

  public static YouboraTrackerFactory create(Provider<EndpointStore> endpointStore,
      Provider<SessionStore> sessionStore, Provider<Executor> executor,
      Provider<Application> application) {
    return new YouboraTrackerFactory(endpointStore, sessionStore, executor, application);
  }

  /**
   * Direct construction path: takes dependencies that are already resolved and forwards them in
   * the constructor's order, with the endpoint store first and the Application last.
   */
  public static YouboraTracker newInstance(EndpointStore endpointStore,
      SessionStore sessionStore, Executor executor, Application application) {
    return new YouboraTracker(endpointStore, sessionStore, executor, application);
  }

  @Override
  public YouboraTracker get() {
    // Every call resolves the four providers again and returns a fresh tracker, so this method
    // keeps no tracker between calls.
    return newInstance(endpointStore.get(), sessionStore.get(), executor.get(), application.get());
  }
}
