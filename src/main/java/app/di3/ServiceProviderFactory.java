/*
 * Supplies ContentRepository3 by resolving eight dependencies, a WebService, five DAOs or stores,
 * a PreferencesManager and an Executor, and passing them with the AppModule to
 * provideAlarmRepository; the static provide does the same with ready values and throws
 * NullPointerException if the result is null.
 */
package app.di3;

import app.database.dao.BookMarkDao;
import app.database.dao.CarouselDao;
import app.database.dao.EndpointStore;
import app.database.dao.SearcherDao;
import app.database.dao.SessionStore;
import app.network.WebService;
import app.repository.ContentRepository3;
import app.util3.PreferencesManager;

import java.util.concurrent.Executor;

import dagger.internal.Provider;

public final class ServiceProviderFactory implements dagger.internal.Factory<ContentRepository3> {
  private final AppModule module;

  private final Provider<WebService> dataSourceProvider;

  /**
   * Names here do not match types: repositoryProvider gives CarouselDao, cacheProvider
   * BookMarkDao, networkProvider SearcherDao, authProvider EndpointStore and clockProvider
   * PreferencesManager.
   */
  private final Provider<CarouselDao> repositoryProvider;

  private final Provider<SessionStore> sessionProvider;

  private final Provider<BookMarkDao> cacheProvider;

  private final Provider<SearcherDao> networkProvider;

  private final Provider<EndpointStore> authProvider;

  private final Provider<PreferencesManager> clockProvider;

  /**
   * The Executor is handed to provideAlarmRepository unchanged; this class never runs tasks on it.
   */
  private final Provider<Executor> executorProvider;

  public ServiceProviderFactory(
      AppModule module,
      Provider<WebService> dataSourceProvider,
      Provider<CarouselDao> repositoryProvider,
      Provider<SessionStore> sessionProvider,
      Provider<BookMarkDao> cacheProvider,
      Provider<SearcherDao> networkProvider,
      Provider<EndpointStore> authProvider,
      Provider<PreferencesManager> clockProvider,
      Provider<Executor> executorProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
    this.authProvider = authProvider;
    this.clockProvider = clockProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public ContentRepository3 get() {
    // Argument order must stay WebService, CarouselDao, SessionStore, BookMarkDao, SearcherDao,
    // EndpointStore, PreferencesManager, Executor to match provideAlarmRepository; each provider
    // is called once per get(), left to right.
    return provide(
        module,
        dataSourceProvider.get(),
        repositoryProvider.get(),
        sessionProvider.get(),
        cacheProvider.get(),
        networkProvider.get(),
        authProvider.get(),
        clockProvider.get(),
        executorProvider.get());
  }

  public static ServiceProviderFactory create(
      AppModule module,
      Provider<WebService> dataSourceProvider,
      Provider<CarouselDao> repositoryProvider,
      Provider<SessionStore> sessionProvider,
      Provider<BookMarkDao> cacheProvider,
      Provider<SearcherDao> networkProvider,
      Provider<EndpointStore> authProvider,
      Provider<PreferencesManager> clockProvider,
      Provider<Executor> executorProvider) {
    // With eight distinct provider types, a swapped argument fails to compile rather than wiring
    // the wrong dependency.
    return new ServiceProviderFactory(
        module,
        dataSourceProvider,
        repositoryProvider,
        sessionProvider,
        cacheProvider,
        networkProvider,
        authProvider,
        clockProvider,
        executorProvider);
  }

  public static ContentRepository3 provide(
      AppModule instance,
      WebService dataSource,
      CarouselDao repository,
      SessionStore session,
      BookMarkDao cache,
      SearcherDao network,
      EndpointStore auth,
      PreferencesManager clock,
      Executor executor) {
    // Nothing is cached here: every call runs provideAlarmRepository again, so one shared
    // repository depends on scoping outside this class.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideAlarmRepository(
            dataSource, repository, session, cache, network, auth, clock, executor));
  }
}
