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
 * Builds BookMarkingRepository from eight dependencies plus the AppComponent instance, whose
 * provideBookMarkingRepository does the construction.
 */
public final class BookMarkingRepositoryFactory implements ig.e_2<BookMarkingRepository> {
  private final AppComponent module;

  private final mg.a_2<BookmarkApi> bookmarkApiProvider;

  private final mg.a_2<SdDao> sdDaoProvider;

  private final mg.a_2<BookMarkDao> bookMarkDaoProvider;

  private final mg.a_2<SessionStore> sessionStoreProvider;

  private final mg.a_2<Executor> executorProvider;

  private final mg.a_2<TagDao> tagDaoProvider;

  private final mg.a_2<ProfileRepository> profileRepositoryProvider;

  private final mg.a_2<RecordingRepository> recordingRepositoryProvider;

  /**
   * Only stores the providers. None is resolved until get(), so creating this factory does not
   * build the repository's dependencies.
   */
  public BookMarkingRepositoryFactory(AppComponent module, mg.a_2<BookmarkApi> bookmarkApiProvider,
      mg.a_2<SdDao> sdDaoProvider, mg.a_2<BookMarkDao> bookMarkDaoProvider,
      mg.a_2<SessionStore> sessionStoreProvider, mg.a_2<Executor> executorProvider,
      mg.a_2<TagDao> tagDaoProvider, mg.a_2<ProfileRepository> profileRepositoryProvider,
      mg.a_2<RecordingRepository> recordingRepositoryProvider) {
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

  /**
   * Arguments go in constructor order: api, SdDao, BookMarkDao, SessionStore, Executor, TagDao,
   * ProfileRepository, RecordingRepository. Adding or reordering a dependency means changing the
   * fields, both parameter lists and this call together.
   */
  @Override
  public BookMarkingRepository get() {
    return provideBookMarkingRepository(module, bookmarkApiProvider.get(), sdDaoProvider.get(), bookMarkDaoProvider.get(), sessionStoreProvider.get(), executorProvider.get(), tagDaoProvider.get(), profileRepositoryProvider.get(), recordingRepositoryProvider.get());
  }

  public static BookMarkingRepositoryFactory create(AppComponent module, mg.a_2<BookmarkApi> bookmarkApiProvider,
      mg.a_2<SdDao> sdDaoProvider, mg.a_2<BookMarkDao> bookMarkDaoProvider,
      mg.a_2<SessionStore> sessionStoreProvider, mg.a_2<Executor> executorProvider,
      mg.a_2<TagDao> tagDaoProvider, mg.a_2<ProfileRepository> profileRepositoryProvider,
      mg.a_2<RecordingRepository> recordingRepositoryProvider) {
    return new BookMarkingRepositoryFactory(module, bookmarkApiProvider, sdDaoProvider, bookMarkDaoProvider, sessionStoreProvider, executorProvider, tagDaoProvider, profileRepositoryProvider, recordingRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold resolved dependencies and need no factory
   * instance.
   */
  public static BookMarkingRepository provideBookMarkingRepository(AppComponent instance, BookmarkApi bookmarkApi,
      SdDao sdDao, BookMarkDao bookMarkDao, SessionStore sessionStore, Executor executor,
      TagDao tagDao, ProfileRepository profileRepository,
      RecordingRepository recordingRepository) {
    return ig.h_2.e(instance.provideBookMarkingRepository(bookmarkApi, sdDao, bookMarkDao, sessionStore, executor, tagDao, profileRepository, recordingRepository));
  }
}
