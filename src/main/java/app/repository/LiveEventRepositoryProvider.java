/*
 * Supplies LiveEventRepository objects to the dependency graph. It holds five providers: a
 * LiveEventWebService, a LiveEventCache, an endpoint store, a session store and an Executor. get()
 * resolves them and passes them to newInstance, which runs the repository constructor. The static
 * create is equivalent to the constructor and only stores the providers.
 */
package app.repository;

import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;
import app.epg.LiveEventCache;
import app.network.LiveEventWebService;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LiveEventRepositoryProvider implements Factory<LiveEventRepository> {
  private final Provider<LiveEventWebService> liveEventWebServiceProvider;

  /**
   * Despite its name, this supplies a LiveEventCache. It becomes the repository's second
   * constructor argument, which LiveEventRepository keeps as its config field.
   */
  private final Provider<LiveEventCache> epgCacheProvider;

  private final Provider<EndpointStore> endpointStoreProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<Executor> executorProvider;

  public LiveEventRepositoryProvider(Provider<LiveEventWebService> liveEventWebServiceProvider,
      Provider<LiveEventCache> epgCacheProvider, Provider<EndpointStore> endpointStoreProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<Executor> executorProvider) {
    this.liveEventWebServiceProvider = liveEventWebServiceProvider;
    this.epgCacheProvider = epgCacheProvider;
    this.endpointStoreProvider = endpointStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.executorProvider = executorProvider;
  }

  public static LiveEventRepositoryProvider create(Provider<LiveEventWebService> liveEventWebServiceProvider,
      Provider<LiveEventCache> epgCacheProvider, Provider<EndpointStore> endpointStoreProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<Executor> executorProvider) {
    return new LiveEventRepositoryProvider(liveEventWebServiceProvider, epgCacheProvider, endpointStoreProvider, sessionStoreProvider, executorProvider);
  }

  /**
   * The order here must stay: web service, cache, endpoints, session store, executor.
   * LiveEventRepository assigns its fields by this position. The five types are distinct, so a
   * reordering will not compile.
   */
  public static LiveEventRepository newInstance(LiveEventWebService liveEventWebService, LiveEventCache epgCache,
      EndpointStore endpointStore, SessionStore sessionStore, Executor executor) {
    return new LiveEventRepository(liveEventWebService, epgCache, endpointStore, sessionStore, executor);
  }

  @Override
  public LiveEventRepository get() {
    // Each call constructs a new LiveEventRepository from freshly resolved values, so repositories
    // from separate calls share only what the providers themselves return.
    return newInstance(liveEventWebServiceProvider.get(), epgCacheProvider.get(), endpointStoreProvider.get(), sessionStoreProvider.get(), executorProvider.get());
  }
}
