package app.di;

import app.database.RecordingDao;
import app.database.ScheduledSeasonDao;
import app.database.SdDao;
import database.SessionStore;
import app.api2.RecordingWebService;
import repository.RecordingRepository;
import java.util.concurrent.Executor;
import ig.e_2;
import ig.h_2;
import mg.a_2;

/**
 * Factory for RecordingRepository, which AppComponent builds from six dependencies, each taken
 * from its own provider.
 */
public final class PlaybackProvider implements e_2<RecordingRepository> {
  private final AppComponent module;

  private final a_2<RecordingWebService> sourceProvider;

  private final a_2<RecordingDao> channelProvider;

  private final a_2<SdDao> programProvider;

  private final a_2<SessionStore> sessionProvider;

  private final a_2<ScheduledSeasonDao> settingsProvider;

  private final a_2<Executor> executorProvider;

  public PlaybackProvider(AppComponent module, a_2<RecordingWebService> sourceProvider,
      a_2<RecordingDao> channelProvider, a_2<SdDao> programProvider,
      a_2<SessionStore> sessionProvider, a_2<ScheduledSeasonDao> settingsProvider,
      a_2<Executor> executorProvider) {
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

  public static PlaybackProvider create(AppComponent module,
      a_2<RecordingWebService> sourceProvider, a_2<RecordingDao> channelProvider,
      a_2<SdDao> programProvider, a_2<SessionStore> sessionProvider,
      a_2<ScheduledSeasonDao> settingsProvider, a_2<Executor> executorProvider) {
    return new PlaybackProvider(module, sourceProvider, channelProvider, programProvider, sessionProvider, settingsProvider, executorProvider);
  }

  /**
   * Usable without a factory instance. Because the parameters share no type, a swapped argument
   * fails to compile rather than being wired wrongly.
   */
  public static RecordingRepository providePlayback(AppComponent module,
      RecordingWebService recordingWebService, RecordingDao recordingDao,
      SdDao sdDao, SessionStore sessionStore, ScheduledSeasonDao scheduledSeasonDao,
      Executor executor) {
    return h_2.e(module.provideRecordingRepository( recordingWebService,  recordingDao,  sdDao,  sessionStore,  scheduledSeasonDao,  executor));
  }
}
