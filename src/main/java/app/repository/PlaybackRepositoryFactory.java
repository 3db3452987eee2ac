/*
 * Dagger factory for PlaybackRepository. The constructor or create stores six providers. get asks
 * each for a value and passes them in constructor order to newInstance, which builds a new
 * repository on every call. newInstance can also be called directly with instances that are
 * already built.
 */
package app.repository;

import java.util.concurrent.Executor;

import app.api2.SessionApi;
import app.database.BookMarkDao;
import app.database.InitDataDao;
import app.database.SdDao;
import app.database.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackRepositoryFactory implements Factory<PlaybackRepository> {
    private final Provider<SessionApi> sessionApiProvider;

    private final Provider<SdDao> sdDaoProvider;

    private final Provider<SessionStore> sessionStoreProvider;

    private final Provider<InitDataDao> initDataDaoProvider;

    private final Provider<BookMarkDao> bookMarkDaoProvider;

    private final Provider<Executor> executorProvider;

    public PlaybackRepositoryFactory(
            Provider<SessionApi> sessionApiProvider,
            Provider<SdDao> sdDaoProvider,
            Provider<SessionStore> sessionStoreProvider,
            Provider<InitDataDao> initDataDaoProvider,
            Provider<BookMarkDao> bookMarkDaoProvider,
            Provider<Executor> executorProvider) {
        this.sessionApiProvider = sessionApiProvider;
        this.sdDaoProvider = sdDaoProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.initDataDaoProvider = initDataDaoProvider;
        this.bookMarkDaoProvider = bookMarkDaoProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public PlaybackRepository get() {
        // Argument order must match newInstance and the PlaybackRepository constructor: session
        // API, endpoint DAO, session store, init-data DAO, bookmark DAO, executor. Every parameter
        // has a distinct type, so a reordering mistake fails to compile instead of silently
        // miswiring.
        return newInstance(sessionApiProvider.get(), sdDaoProvider.get(), sessionStoreProvider.get(), initDataDaoProvider.get(), bookMarkDaoProvider.get(), executorProvider.get()
        );
    }

    /**
     * Static equivalent of the constructor, taking the same six providers in the same order.
     */
    public static PlaybackRepositoryFactory create(
            Provider<SessionApi> sessionApiProvider,
            Provider<SdDao> sdDaoProvider,
            Provider<SessionStore> sessionStoreProvider,
            Provider<InitDataDao> initDataDaoProvider,
            Provider<BookMarkDao> bookMarkDaoProvider,
            Provider<Executor> executorProvider) {
        return new PlaybackRepositoryFactory(
                sessionApiProvider,
                sdDaoProvider,
                sessionStoreProvider,
                initDataDaoProvider,
                bookMarkDaoProvider,
                executorProvider);
    }

    public static PlaybackRepository newInstance(
            SessionApi sessionApi,
            SdDao sdDao,
            SessionStore sessionStore,
            InitDataDao initDataDao,
            BookMarkDao bookMarkDao,
            Executor executor) {
        return new PlaybackRepository(sessionApi, sdDao, sessionStore, initDataDao, bookMarkDao, executor);
    }
}
