package app.repository;

import java.util.concurrent.Executor;

import app.api2.SessionApi;
import app.database.BookMarkDao;
import app.database.InitDataDao;
import app.database.SdDao;
import app.database.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This factory produces PlaybackRepository, not AuthRepository. Field names go by the code:
 * authApiProvider holds InitDataDao, and tokenStoreProvider holds BookMarkDao.
 */
public final class AuthRepositoryFactory implements Factory<PlaybackRepository> {
    private final Provider<SessionApi> apiProvider;

    private final Provider<SdDao> endpointsProvider;

    private final Provider<SessionStore> userSessionProvider;

    private final Provider<InitDataDao> authApiProvider;

    private final Provider<BookMarkDao> tokenStoreProvider;

    private final Provider<Executor> executorProvider;

    public AuthRepositoryFactory(
            Provider<SessionApi> apiProvider,
            Provider<SdDao> endpointsProvider,
            Provider<SessionStore> userSessionProvider,
            Provider<InitDataDao> authApiProvider,
            Provider<BookMarkDao> tokenStoreProvider,
            Provider<Executor> executorProvider) {
        this.apiProvider = apiProvider;
        this.endpointsProvider = endpointsProvider;
        this.userSessionProvider = userSessionProvider;
        this.authApiProvider = authApiProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public PlaybackRepository get() {
        // Every call builds a new PlaybackRepository from the values the providers return at that
        // moment.
        return newInstance(apiProvider.get(), endpointsProvider.get(), userSessionProvider.get(), authApiProvider.get(), tokenStoreProvider.get(), executorProvider.get()
        );
    }

    public static AuthRepositoryFactory create(
            Provider<SessionApi> apiProvider,
            Provider<SdDao> endpointsProvider,
            Provider<SessionStore> userSessionProvider,
            Provider<InitDataDao> authApiProvider,
            Provider<BookMarkDao> tokenStoreProvider,
            Provider<Executor> executorProvider) {
        return new AuthRepositoryFactory(
                apiProvider,
                endpointsProvider,
                userSessionProvider,
                authApiProvider,
                tokenStoreProvider,
                executorProvider);
    }

    public static PlaybackRepository newInstance(
            SessionApi api,
            SdDao endpoints,
            SessionStore userSession,
            InitDataDao authApi,
            BookMarkDao tokenStore,
            Executor executor) {
        // Arguments are forwarded in declaration order. Reordering them changes which dependency
        // fills each constructor slot, and matching types may not catch the swap.
        return new PlaybackRepository(api, endpoints, userSession, authApi, tokenStore, executor);
    }
}
