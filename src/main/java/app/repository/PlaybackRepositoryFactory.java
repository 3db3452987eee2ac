package app.repository;

import app.api2.ApiService;
import app.database.SdDao;
import app.database.SessionIdDao;
import app.database.SessionStore;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dagger factory that yields a SessionRepository. It has no scope, so each get() builds a new
 * instance, and it depends on an InitDataRepository resolved through its own binding.
 */
public final class PlaybackRepositoryFactory implements Factory<SessionRepository> {
  private final Provider<ApiService> apiProvider;

  private final Provider<SdDao> endpointStoreProvider;

  private final Provider<SessionStore> userDataProvider;

  private final Provider<SessionIdDao> cacheProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<InitDataRepository> channelProvider;

  public PlaybackRepositoryFactory(Provider<ApiService> apiProvider,
      Provider<SdDao> endpointStoreProvider,
      Provider<SessionStore> userDataProvider, Provider<SessionIdDao> cacheProvider,
      Provider<Executor> executorProvider, Provider<InitDataRepository> channelProvider) {
    this.apiProvider = apiProvider;
    this.endpointStoreProvider = endpointStoreProvider;
    this.userDataProvider = userDataProvider;
    this.cacheProvider = cacheProvider;
    this.executorProvider = executorProvider;
    this.channelProvider = channelProvider;
  }

  public static PlaybackRepositoryFactory create(Provider<ApiService> apiProvider,
      Provider<SdDao> endpointStoreProvider,
      Provider<SessionStore> userDataProvider, Provider<SessionIdDao> cacheProvider,
      Provider<Executor> executorProvider, Provider<InitDataRepository> channelProvider) {
    return new PlaybackRepositoryFactory(apiProvider, endpointStoreProvider, userDataProvider, cacheProvider, executorProvider, channelProvider);
  }

  /**
   * Argument order must match the SessionRepository constructor. The six types are distinct, so a
   * swap fails to compile rather than miswiring.
   */
  public static SessionRepository provide(ApiService api, SdDao endpointStore,
      SessionStore userDataSource, SessionIdDao cache, Executor executor,
      InitDataRepository channel) {
    return new SessionRepository(api, endpointStore, userDataSource, cache, executor, channel);
  }

  @Override
  public SessionRepository get() {
    return provide(apiProvider.get(), endpointStoreProvider.get(), userDataProvider.get(), cacheProvider.get(), executorProvider.get(), channelProvider.get());
  }
}
