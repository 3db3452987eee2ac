/*
 * Assembles a FavouriteRepository from seven dependencies: a FavouriteService, the profile and
 * recording repositories, FavouriteDao, SdDao, SessionStore and an Executor. get() resolves every
 * provider in turn and passes the values, in that order, to AppModule.provideFavouriteRepository.
 * A null result is rejected with NullPointerException, so callers never receive a missing
 * repository.
 */
package app.di;

import java.util.concurrent.Executor;

import app.api2.FavouriteService;
import app.database.FavouriteDao;
import app.database.SdDao;
import app.database.SessionStore;
import app.repository.FavouriteRepository;
import app.repository.ProfileRepository;
import app.repository.RecordingRepository;

public final class FavouriteRepositoryFactory implements dagger.internal.Factory<FavouriteRepository> {
    private final AppModule module;

    /**
     * Typed FavouriteService; its value is the first argument passed on to
     * provideFavouriteRepository.
     */
    private final javax.inject.Provider<FavouriteService> sessionProvider;

    private final javax.inject.Provider<ProfileRepository> profileRepository;

    private final javax.inject.Provider<RecordingRepository> recordingRepository;

    private final javax.inject.Provider<FavouriteDao> favouriteDao;

    private final javax.inject.Provider<SdDao> sdDao;

    private final javax.inject.Provider<SessionStore> sessionStore;

    /**
     * Handed through to the repository as is; this factory never runs work on it.
     */
    private final javax.inject.Provider<Executor> executor;

    /**
     * Only stores the providers; none is queried until get(), so constructing the factory touches
     * no dependency.
     */
    public FavouriteRepositoryFactory(AppModule module, javax.inject.Provider<FavouriteService> sessionProvider, javax.inject.Provider<ProfileRepository> profileRepository, javax.inject.Provider<RecordingRepository> recordingRepository, javax.inject.Provider<FavouriteDao> favouriteDao, javax.inject.Provider<SdDao> sdDao, javax.inject.Provider<SessionStore> sessionStore, javax.inject.Provider<Executor> executor) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.profileRepository = profileRepository;
        this.recordingRepository = recordingRepository;
        this.favouriteDao = favouriteDao;
        this.sdDao = sdDao;
        this.sessionStore = sessionStore;
        this.executor = executor;
    }

    public static FavouriteRepositoryFactory create(AppModule module, javax.inject.Provider<FavouriteService> sessionProvider, javax.inject.Provider<ProfileRepository> profileRepository, javax.inject.Provider<RecordingRepository> recordingRepository, javax.inject.Provider<FavouriteDao> favouriteDao, javax.inject.Provider<SdDao> sdDao, javax.inject.Provider<SessionStore> sessionStore, javax.inject.Provider<Executor> executor) {
        return new FavouriteRepositoryFactory(module, sessionProvider, profileRepository, recordingRepository, favouriteDao, sdDao, sessionStore, executor);
    }

    /**
     * Arguments go to provideFavouriteRepository in the same order they are declared here, and the
     * module must be non-null since it is called directly.
     */
    public static FavouriteRepository proxyProvide(AppModule module, FavouriteService sessionProvider, ProfileRepository profileRepository, RecordingRepository recordingRepository, FavouriteDao favouriteDao, SdDao sdDao, SessionStore sessionStore, Executor executor) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFavouriteRepository(sessionProvider, profileRepository, recordingRepository, favouriteDao, sdDao, sessionStore, executor));
    }

    @Override
    public FavouriteRepository get() {
        // Seven provider lookups run left to right on every call; an exception from any of them
        // aborts before provideFavouriteRepository is reached.
        return proxyProvide(module, sessionProvider.get(), profileRepository.get(), recordingRepository.get(), favouriteDao.get(), sdDao.get(), sessionStore.get(), executor.get());
    }
}
