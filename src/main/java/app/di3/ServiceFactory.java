/*
 * Supplies a RecordingRepository by collecting seven dependencies, each from its own provider: a
 * RecordingApi, RecordingDao, EndpointStore, SessionStore, ScheduledSeasonDao, Executor and
 * ApiClient. It passes them to AppModule.provideMessageRepository. The constructor and create only
 * store the providers, so nothing is resolved until get runs, and each get resolves all seven
 * again with no caching of its own. The static provideInstance serves callers that already hold
 * the objects.
 */
package app.di3;

import app.database.dao.EndpointStore;
import app.database.dao.RecordingDao;
import app.database.dao.ScheduledSeasonDao;
import app.database.dao.SessionStore;
import app.network.RecordingApi;
import app.repository.RecordingRepository;
import app.util3.ApiClient;
import java.util.concurrent.Executor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<RecordingRepository> {
  private final AppModule module;

  /**
   * Supplies the RecordingApi, the first argument to provideMessageRepository; the provider fields
   * below follow the remaining arguments in the same order.
   */
  private final Provider<RecordingApi> settingsProvider;

  private final Provider<RecordingDao> databaseProvider;

  private final Provider<EndpointStore> cacheProvider;

  private final Provider<SessionStore> remoteProvider;

  private final Provider<ScheduledSeasonDao> localProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ApiClient> networkProvider;

  public ServiceFactory(AppModule module, Provider<RecordingApi> settingsProvider,
      Provider<RecordingDao> databaseProvider, Provider<EndpointStore> cacheProvider,
      Provider<SessionStore> remoteProvider, Provider<ScheduledSeasonDao> localProvider,
      Provider<Executor> executorProvider, Provider<ApiClient> networkProvider) {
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
      Provider<RecordingApi> settingsProvider, Provider<RecordingDao> databaseProvider,
      Provider<EndpointStore> cacheProvider, Provider<SessionStore> remoteProvider,
      Provider<ScheduledSeasonDao> localProvider, Provider<Executor> executorProvider,
      Provider<ApiClient> networkProvider) {
    return new ServiceFactory(module, settingsProvider, databaseProvider, cacheProvider, remoteProvider, localProvider, executorProvider, networkProvider);
  }

  public static RecordingRepository provideInstance(AppModule module,
      RecordingApi settingsProvider, RecordingDao databaseProvider, EndpointStore cacheProvider,
      SessionStore remoteProvider, ScheduledSeasonDao localProvider, Executor executorProvider,
      ApiClient networkProvider) {
    // The arguments reach provideMessageRepository in its parameter order. A null result throws
    // NullPointerException here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideMessageRepository(settingsProvider, databaseProvider, cacheProvider, remoteProvider, localProvider, executorProvider, networkProvider));
  }

  @Override
  public RecordingRepository get() {
    // Java evaluates these seven get calls left to right, so if one provider throws, the later
    // ones are never asked and the module method is not called.
    return provideInstance(module, settingsProvider.get(), databaseProvider.get(), cacheProvider.get(), remoteProvider.get(), localProvider.get(), executorProvider.get(), networkProvider.get());
  }
}
