/*
 * Supplies PlayerRepository objects to the dependency graph from five providers: a content API,
 * the endpoint and session stores, an InitDataDao and a BookMarkDao. create and the constructor
 * only store the providers. get() resolves all five and passes them to newInstance, which calls
 * the PlayerRepository constructor.
 */
package app.repository;

import app.database.dao.BookMarkDao;
import app.database.dao.EndpointStore;
import app.database.dao.InitDataDao;
import app.database.dao.SessionStore;
import app.network.ContentApi;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class RepositoryProvider implements Factory<PlayerRepository> {
  private final Provider<ContentApi> contentApiProvider;

  private final Provider<EndpointStore> endpointStoreProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<InitDataDao> initDataDaoProvider;

  private final Provider<BookMarkDao> bookMarkDaoProvider;

  public RepositoryProvider(Provider<ContentApi> contentApiProvider,
      Provider<EndpointStore> endpointStoreProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<InitDataDao> initDataDaoProvider, Provider<BookMarkDao> bookMarkDaoProvider) {
    this.contentApiProvider = contentApiProvider;
    this.endpointStoreProvider = endpointStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.initDataDaoProvider = initDataDaoProvider;
    this.bookMarkDaoProvider = bookMarkDaoProvider;
  }

  public static RepositoryProvider create(Provider<ContentApi> contentApiProvider,
      Provider<EndpointStore> endpointStoreProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<InitDataDao> initDataDaoProvider, Provider<BookMarkDao> bookMarkDaoProvider) {
    return new RepositoryProvider(contentApiProvider, endpointStoreProvider, sessionStoreProvider, initDataDaoProvider, bookMarkDaoProvider);
  }

  /**
   * The arguments follow the PlayerRepository constructor order. All five types differ, so a
   * misordered call fails to compile.
   */
  public static PlayerRepository newInstance(ContentApi contentApi, EndpointStore endpointStore,
      SessionStore sessionStore, InitDataDao initDataDao, BookMarkDao bookMarkDao) {
    return new PlayerRepository(contentApi, endpointStore, sessionStore, initDataDao, bookMarkDao);
  }

  @Override
  public PlayerRepository get() {
    // Each call resolves the providers again and returns a separate PlayerRepository.
    return newInstance(contentApiProvider.get(), endpointStoreProvider.get(), sessionStoreProvider.get(), initDataDaoProvider.get(), bookMarkDaoProvider.get());
  }
}
