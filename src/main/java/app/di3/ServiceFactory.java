package app.di3;

import app.database.dao.EndpointStore;
import app.database.dao.RecordingDao;
import app.database.dao.ScheduledSeasonDao;
import app.database.dao.SessionStore;
import app.network.RecordingApi;
import app.repository.RecordingRepository;
import app.util3.ApiClient;
import java.util.concurrent.Executor;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies RecordingRepository from AppModule.provideMessageRepository, which takes seven
 * dependencies, each from its own provider.
 */
public final class ServiceFactory implements e_2<RecordingRepository> {
  private final AppModule module;

  private final i_2<RecordingApi> settingsProvider;

  private final i_2<RecordingDao> databaseProvider;

  private final i_2<EndpointStore> cacheProvider;

  private final i_2<SessionStore> remoteProvider;

  private final i_2<ScheduledSeasonDao> localProvider;

  private final i_2<Executor> executorProvider;

  private final i_2<ApiClient> networkProvider;

  public ServiceFactory(AppModule module, i_2<RecordingApi> settingsProvider,
      i_2<RecordingDao> databaseProvider, i_2<EndpointStore> cacheProvider,
      i_2<SessionStore> remoteProvider, i_2<ScheduledSeasonDao> localProvider,
      i_2<Executor> executorProvider, i_2<ApiClient> networkProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.databaseProvider = databaseProvider;
    this.cacheProvider = cacheProvider;
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.executorProvider = executorProvider;
    this.networkProvider = networkProvider;
  }

  public static ServiceFactory create(AppModule module,
      i_2<RecordingApi> settingsProvider, i_2<RecordingDao> databaseProvider,
      i_2<EndpointStore> cacheProvider, i_2<SessionStore> remoteProvider,
      i_2<ScheduledSeasonDao> localProvider, i_2<Executor> executorProvider,
      i_2<ApiClient> networkProvider) {
    return new ServiceFactory(module, settingsProvider, databaseProvider, cacheProvider, remoteProvider, localProvider, executorProvider, networkProvider);
  }

  /**
   * Arguments are passed by position: RecordingApi, RecordingDao, EndpointStore, SessionStore,
   * ScheduledSeasonDao, Executor, ApiClient. This order must stay in step with
   * provideMessageRepository's parameters.
   */
  public static RecordingRepository provideInstance(AppModule module,
      RecordingApi settingsProvider, RecordingDao databaseProvider, EndpointStore cacheProvider,
      SessionStore remoteProvider, ScheduledSeasonDao localProvider, Executor executorProvider,
      ApiClient networkProvider) {
    return h_2.e(module.provideMessageRepository(settingsProvider, databaseProvider, cacheProvider, remoteProvider, localProvider, executorProvider, networkProvider));
  }

  /**
   * All seven providers are read, left to right, on every call before the module method runs;
   * nothing is cached here.
   */
  @Override
  public RecordingRepository get() {
    return provideInstance(module, settingsProvider.get(), databaseProvider.get(), cacheProvider.get(), remoteProvider.get(), localProvider.get(), executorProvider.get(), networkProvider.get());
  }
}
