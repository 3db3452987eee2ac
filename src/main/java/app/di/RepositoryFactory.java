/*
 * Dagger factory for CatalogRepository. It holds the AppModule plus eight providers (ChannelApi,
 * SessionStore, four DAOs, AppPreferences and an Executor), and each get call resolves all eight
 * and passes them to AppModule.provideCatalogRepository. The static provideRepository makes the
 * same module call for callers that already hold the instances.
 */
package app.di;

import app.api2.ChannelApi;
import app.database.BookMarkDao;
import app.database.CarouselDao;
import app.database.SdDao;
import app.database.SearcherResultsDao;
import app.database.SessionStore;
import app.repository.CatalogRepository;
import app.util.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<CatalogRepository> {
    private final AppModule appModule;

    private final Provider<ChannelApi> channelApiProvider;

    private final Provider<CarouselDao> carouselDaoProvider;

    private final Provider<SessionStore> sessionStoreProvider;

    private final Provider<BookMarkDao> bookMarkDaoProvider;

    private final Provider<SearcherResultsDao> searcherResultsDaoProvider;

    private final Provider<SdDao> sdDaoProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    /**
     * The Executor is handed to the repository unchanged; which threads it uses is decided by
     * whatever provider the component supplies.
     */
    private final Provider<Executor> executorProvider;

    /**
     * The constructor only stores the providers, so no dependency is created until get runs.
     */
    public RepositoryFactory(AppModule appModule, Provider<ChannelApi> channelApiProvider,
                             Provider<CarouselDao> carouselDaoProvider, Provider<SessionStore> sessionStoreProvider,
                             Provider<BookMarkDao> bookMarkDaoProvider, Provider<SearcherResultsDao> searcherResultsDaoProvider,
                             Provider<SdDao> sdDaoProvider, Provider<AppPreferences> appPreferencesProvider,
                             Provider<Executor> executorProvider) {
        this.appModule = appModule;
        this.channelApiProvider = channelApiProvider;
        this.carouselDaoProvider = carouselDaoProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.bookMarkDaoProvider = bookMarkDaoProvider;
        this.searcherResultsDaoProvider = searcherResultsDaoProvider;
        this.sdDaoProvider = sdDaoProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Static entry point used in place of the constructor; it adds no checks of its own.
     */
    public static RepositoryFactory create(AppModule appModule,
                                           Provider<ChannelApi> channelApiProvider,
                                           Provider<CarouselDao> carouselDaoProvider,
                                           Provider<SessionStore> sessionStoreProvider,
                                           Provider<BookMarkDao> bookMarkDaoProvider,
                                           Provider<SearcherResultsDao> searcherResultsDaoProvider,
                                           Provider<SdDao> sdDaoProvider,
                                           Provider<AppPreferences> appPreferencesProvider,
                                           Provider<Executor> executorProvider) {
        return new RepositoryFactory(appModule, channelApiProvider, carouselDaoProvider, sessionStoreProvider, bookMarkDaoProvider, searcherResultsDaoProvider, sdDaoProvider, appPreferencesProvider, executorProvider);
    }

    public static CatalogRepository provideRepository(
            AppModule appModule,
            ChannelApi channelApi,
            CarouselDao carouselDao,
            SessionStore sessionStore,
            BookMarkDao bookMarkDao,
            SearcherResultsDao searcherResultsDao,
            SdDao sdDao,
            AppPreferences appPreferences,
            Executor executor
    ) {
        // The eight dependencies are passed in the same order as this method's parameters, so a
        // change to provideCatalogRepository's signature must be mirrored here and in get. A null
        // repository throws NullPointerException rather than being injected.
        return Preconditions.checkNotNullFromProvides(appModule.provideCatalogRepository(
                channelApi, carouselDao, sessionStore, bookMarkDao, searcherResultsDao, sdDao, appPreferences, executor));
    }

    @Override
    public CatalogRepository get() {
        // Each provider is queried once per get, from channelApiProvider through executorProvider,
        // so an unscoped binding yields a new repository with freshly resolved unscoped
        // dependencies on every call.
        return provideRepository(
                appModule, channelApiProvider.get(), carouselDaoProvider.get(), sessionStoreProvider.get(), bookMarkDaoProvider.get(), searcherResultsDaoProvider.get(), sdDaoProvider.get(), appPreferencesProvider.get(), executorProvider.get());
    }
}
