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
public final class PlaybackProvider implements Factory<RecordingRepository> {
  private final AppModule module;

  private final Provider<RecordingWebService> sourceProvider;

  private final Provider<RecordingDao> channelProvider;

  private final Provider<SdDao> programProvider;

  private final Provider<SessionStore> sessionProvider;

  private final Provider<ScheduledSeasonDao> settingsProvider;

  private final Provider<Executor> executorProvider;

  public PlaybackProvider(AppModule module, Provider<RecordingWebService> sourceProvider,
      Provider<RecordingDao> channelProvider, Provider<SdDao> programProvider,
      Provider<SessionStore> sessionProvider, Provider<ScheduledSeasonDao> settingsProvider,
      Provider<Executor> executorProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.channelProvider = channelProvider;
    this.programProvider = programProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Resolves every provider left to right on each call. They arrive in the order the module
   * expects: RecordingWebService, RecordingDao, SdDao, SessionStore, ScheduledSeasonDao, Executor.
   * No repository is kept between calls.
   */
  @Override
  public RecordingRepository get() {
    return providePlayback(module, sourceProvider.get(), channelProvider.get(), programProvider.get(), sessionProvider.get(), settingsProvider.get(), executorProvider.get());
  }

  public static PlaybackProvider create(AppModule module,
      Provider<RecordingWebService> sourceProvider, Provider<RecordingDao> channelProvider,
      Provider<SdDao> programProvider, Provider<SessionStore> sessionProvider,
      Provider<ScheduledSeasonDao> settingsProvider, Provider<Executor> executorProvider) {
    return new PlaybackProvider(module, sourceProvider, channelProvider, programProvider, sessionProvider, settingsProvider, executorProvider);
  }

  /**
   * Usable without a factory instance. Because the parameters share no type, a swapped argument
   * fails to compile rather than being wired wrongly.
   */
  public static RecordingRepository providePlayback(AppModule module,
      RecordingWebService recordingWebService, RecordingDao recordingDao,
      SdDao sdDao, SessionStore sessionStore, ScheduledSeasonDao scheduledSeasonDao,
      Executor executor) {
    return Preconditions.checkNotNullFromProvides(module.provideRecordingRepository( recordingWebService,  recordingDao,  sdDao,  sessionStore,  scheduledSeasonDao,  executor));
  }
}
