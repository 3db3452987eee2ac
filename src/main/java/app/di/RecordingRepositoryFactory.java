package app.di;

import app.database.RecordingDao;
import app.database.ScheduledSeasonDao;
import app.database.SdDao;
import app.database.SessionStore;
import app.api2.RecordingWebService;
import app.repository.RecordingRepository;
import java.util.concurrent.Executor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for RecordingRepository, which AppModule builds from six dependencies, each taken
 * from its own provider.
 */
public final class RecordingRepositoryFactory implements Factory<RecordingRepository> {
  private final AppModule module;

  private final Provider<RecordingWebService> recordingWebServiceProvider;

  private final Provider<RecordingDao> recordingDaoProvider;

  private final Provider<SdDao> sdDaoProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<ScheduledSeasonDao> scheduledSeasonDaoProvider;

  private final Provider<Executor> executorProvider;

  public RecordingRepositoryFactory(AppModule module, Provider<RecordingWebService> recordingWebServiceProvider,
      Provider<RecordingDao> recordingDaoProvider, Provider<SdDao> sdDaoProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<ScheduledSeasonDao> scheduledSeasonDaoProvider,
      Provider<Executor> executorProvider) {
    this.module = module;
    this.recordingWebServiceProvider = recordingWebServiceProvider;
    this.recordingDaoProvider = recordingDaoProvider;
    this.sdDaoProvider = sdDaoProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.scheduledSeasonDaoProvider = scheduledSeasonDaoProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Resolves every provider left to right on each call. They arrive in the order the module
   * expects: RecordingWebService, RecordingDao, SdDao, SessionStore, ScheduledSeasonDao, Executor.
   * No repository is kept between calls.
   */
  @Override
  public RecordingRepository get() {
    return provideRecordingRepository(module, recordingWebServiceProvider.get(), recordingDaoProvider.get(), sdDaoProvider.get(), sessionStoreProvider.get(), scheduledSeasonDaoProvider.get(), executorProvider.get());
  }

  public static RecordingRepositoryFactory create(AppModule module,
      Provider<RecordingWebService> recordingWebServiceProvider, Provider<RecordingDao> recordingDaoProvider,
      Provider<SdDao> sdDaoProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<ScheduledSeasonDao> scheduledSeasonDaoProvider, Provider<Executor> executorProvider) {
    return new RecordingRepositoryFactory(module, recordingWebServiceProvider, recordingDaoProvider, sdDaoProvider, sessionStoreProvider, scheduledSeasonDaoProvider, executorProvider);
  }

  /**
   * Usable without a factory instance. Because the parameters share no type, a swapped argument
   * fails to compile rather than being wired wrongly.
   */
  public static RecordingRepository provideRecordingRepository(AppModule module,
      RecordingWebService recordingWebService, RecordingDao recordingDao,
      SdDao sdDao, SessionStore sessionStore, ScheduledSeasonDao scheduledSeasonDao,
      Executor executor) {
    return Preconditions.checkNotNullFromProvides(module.provideRecordingRepository( recordingWebService,  recordingDao,  sdDao,  sessionStore,  scheduledSeasonDao,  executor));
  }
}
