package app.repository;

import java.util.concurrent.Executor;

import app.api2.SessionApi;
import app.database.BookMarkDao;
import app.database.InitDataDao;
import app.database.SdDao;
import app.database.SessionStore;

import ig.e_2;

import mg.a_2;

/**
 * This factory produces PlaybackRepository, not AuthRepository. Field names go by the code:
 * authApiProvider holds InitDataDao, and tokenStoreProvider holds BookMarkDao.
 */
public final class AuthRepositoryFactory implements e_2<PlaybackRepository> {
    private final a_2<SessionApi> apiProvider;

    private final a_2<SdDao> endpointsProvider;

    private final a_2<SessionStore> userSessionProvider;

    private final a_2<InitDataDao> authApiProvider;

    private final a_2<BookMarkDao> tokenStoreProvider;

    private final a_2<Executor> executorProvider;

    public AuthRepositoryFactory(
            a_2<SessionApi> apiProvider,
            a_2<SdDao> endpointsProvider,
            a_2<SessionStore> userSessionProvider,
            a_2<InitDataDao> authApiProvider,
            a_2<BookMarkDao> tokenStoreProvider,
            a_2<Executor> executorProvider) {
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
            a_2<SessionApi> apiProvider,
            a_2<SdDao> endpointsProvider,
            a_2<SessionStore> userSessionProvider,
            a_2<InitDataDao> authApiProvider,
            a_2<BookMarkDao> tokenStoreProvider,
            a_2<Executor> executorProvider) {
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
