/*
 * Supplies ContentRepository2 objects to the dependency graph. The eight providers are stored by
 * the constructor or by the static create, which does the same thing. get() resolves a web
 * service, carousel, bookmark and searcher DAOs, the endpoint and session stores, a
 * PreferencesManager and an Executor. It passes them to newInstance, which builds the repository
 * through its constructor. Tests or manual wiring can call newInstance directly with
 * already-resolved objects.
 */
package app.repository;

import app.database.dao.BookMarkDao;
import app.database.dao.CarouselDao;
import app.database.dao.EndpointStore;
import app.database.dao.SearcherDao;
import app.database.dao.SessionStore;
import app.network.WebService;
import app.util3.PreferencesManager;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextProvider implements Factory<ContentRepository2> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<CarouselDao> carouselDaoProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<BookMarkDao> bookMarkDaoProvider;

  private final Provider<SearcherDao> searcherDaoProvider;

  private final Provider<EndpointStore> endpointStoreProvider;

  /**
   * The PreferencesManager comes from app.util3 rather than the database package, so this
   * repository reads settings as well as DAO data.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<Executor> executorProvider;

  public ContextProvider(Provider<WebService> webServiceProvider,
      Provider<CarouselDao> carouselDaoProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<BookMarkDao> bookMarkDaoProvider, Provider<SearcherDao> searcherDaoProvider,
      Provider<EndpointStore> endpointStoreProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<Executor> executorProvider) {
    this.webServiceProvider = webServiceProvider;
    this.carouselDaoProvider = carouselDaoProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.bookMarkDaoProvider = bookMarkDaoProvider;
    this.searcherDaoProvider = searcherDaoProvider;
    this.endpointStoreProvider = endpointStoreProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.executorProvider = executorProvider;
  }

  public static ContextProvider create(Provider<WebService> webServiceProvider,
      Provider<CarouselDao> carouselDaoProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<BookMarkDao> bookMarkDaoProvider, Provider<SearcherDao> searcherDaoProvider,
      Provider<EndpointStore> endpointStoreProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<Executor> executorProvider) {
    return new ContextProvider(webServiceProvider, carouselDaoProvider, sessionStoreProvider, bookMarkDaoProvider, searcherDaoProvider, endpointStoreProvider, preferencesManagerProvider, executorProvider);
  }

  /**
   * The parameter order mirrors the ContentRepository2 constructor. Each of the eight types is
   * distinct, so passing arguments in the wrong order is a compile error rather than a silent
   * mix-up.
   */
  public static ContentRepository2 newInstance(WebService webService, CarouselDao carouselDao,
      SessionStore sessionStore, BookMarkDao bookMarkDao, SearcherDao searcherDao,
      EndpointStore endpointStore, PreferencesManager preferencesManager, Executor executor) {
    return new ContentRepository2(webService, carouselDao, sessionStore, bookMarkDao, searcherDao, endpointStore, preferencesManager, executor);
  }

  @Override
  public ContentRepository2 get() {
    // No value is cached between calls. Each get() resolves every provider and constructs a
    // separate ContentRepository2.
    return newInstance(webServiceProvider.get(), carouselDaoProvider.get(), sessionStoreProvider.get(), bookMarkDaoProvider.get(), searcherDaoProvider.get(), endpointStoreProvider.get(), preferencesManagerProvider.get(), executorProvider.get());
  }
}
