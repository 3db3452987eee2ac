/*
 * Nothing is resolved when the factory is built: the constructor and create() only store the
 * providers, and the dependencies are fetched when get() runs. The static provide method is the
 * one place the module is called, and it rejects a null result. No repository is kept here, so
 * every get() goes back to the module.
 */
package app.di;

import app.api2.BookmarkApi;
import app.database.BookMarkDao;
import app.database.SdDao;
import app.database.SessionStore;
import app.database.TagDao;
import app.repository.BookMarkingRepository;
import app.repository.ProfileRepository;
import app.repository.RecordingRepository;
import java.util.concurrent.Executor;

/**
 * Builds BookMarkingRepository from eight dependencies plus the AppModule instance, whose
 * provideBookMarkingRepository does the construction.
 */
public final class BookMarkingRepositoryFactory implements dagger.internal.Factory<BookMarkingRepository> {
  private final AppModule module;

  private final javax.inject.Provider<BookmarkApi> bookmarkApiProvider;

  private final javax.inject.Provider<SdDao> sdDaoProvider;

  private final javax.inject.Provider<BookMarkDao> bookMarkDaoProvider;

  private final javax.inject.Provider<SessionStore> sessionStoreProvider;

  private final javax.inject.Provider<Executor> executorProvider;

  private final javax.inject.Provider<TagDao> tagDaoProvider;

  private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

  private final javax.inject.Provider<RecordingRepository> recordingRepositoryProvider;

  /**
   * Stores the providers without calling them, so building the factory does not force the API,
   * DAOs, session store, executor or the two repositories to exist yet.
   */
  public BookMarkingRepositoryFactory(AppModule module, javax.inject.Provider<BookmarkApi> bookmarkApiProvider,
      javax.inject.Provider<SdDao> sdDaoProvider, javax.inject.Provider<BookMarkDao> bookMarkDaoProvider,
      javax.inject.Provider<SessionStore> sessionStoreProvider, javax.inject.Provider<Executor> executorProvider,
      javax.inject.Provider<TagDao> tagDaoProvider, javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
      javax.inject.Provider<RecordingRepository> recordingRepositoryProvider) {
    this.module = module;
    this.bookmarkApiProvider = bookmarkApiProvider;
    this.sdDaoProvider = sdDaoProvider;
    this.bookMarkDaoProvider = bookMarkDaoProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.executorProvider = executorProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.recordingRepositoryProvider = recordingRepositoryProvider;
  }

  @Override
  public BookMarkingRepository get() {
    // All eight providers are resolved on every call, in the order of the
    // provideBookMarkingRepository parameters; this factory stores no result, so each call reaches
    // the module method again.
    return provideBookMarkingRepository(module, bookmarkApiProvider.get(), sdDaoProvider.get(), bookMarkDaoProvider.get(), sessionStoreProvider.get(), executorProvider.get(), tagDaoProvider.get(), profileRepositoryProvider.get(), recordingRepositoryProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns a new factory on
   * each call, unlike the no-dependency factories here that hand back one holder instance.
   */
  public static BookMarkingRepositoryFactory create(AppModule module, javax.inject.Provider<BookmarkApi> bookmarkApiProvider,
      javax.inject.Provider<SdDao> sdDaoProvider, javax.inject.Provider<BookMarkDao> bookMarkDaoProvider,
      javax.inject.Provider<SessionStore> sessionStoreProvider, javax.inject.Provider<Executor> executorProvider,
      javax.inject.Provider<TagDao> tagDaoProvider, javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
      javax.inject.Provider<RecordingRepository> recordingRepositoryProvider) {
    return new BookMarkingRepositoryFactory(module, bookmarkApiProvider, sdDaoProvider, bookMarkDaoProvider, sessionStoreProvider, executorProvider, tagDaoProvider, profileRepositoryProvider, recordingRepositoryProvider);
  }

  /**
   * Lets a caller with the arguments already at hand skip the factory object; if
   * provideBookMarkingRepository returns null, checkNotNullFromProvides throws
   * NullPointerException instead of letting null be injected.
   */
  public static BookMarkingRepository provideBookMarkingRepository(AppModule instance, BookmarkApi bookmarkApi,
      SdDao sdDao, BookMarkDao bookMarkDao, SessionStore sessionStore, Executor executor,
      TagDao tagDao, ProfileRepository profileRepository,
      RecordingRepository recordingRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBookMarkingRepository(bookmarkApi, sdDao, bookMarkDao, sessionStore, executor, tagDao, profileRepository, recordingRepository));
  }
}
