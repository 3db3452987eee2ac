package app.di;

import app.api2.DownloadsWebService;
import app.database.SdDao;
import app.database.SessionStore;
import app.database.TagDao;
import app.repository.DownloadsRepository;
import java.util.concurrent.Executor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for DownloadsRepository, which AppModule builds from five dependencies, each taken
 * from its own provider.
 */
public final class SyncWorkerProvider implements Factory<DownloadsRepository> {
  private final AppModule module;

  private final Provider<TagDao> syncProvider;

  private final Provider<SessionStore> stateProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<DownloadsWebService> dataProvider;

  private final Provider<SdDao> queueProvider;

  public SyncWorkerProvider(AppModule module, Provider<TagDao> syncProvider,
      Provider<SessionStore> stateProvider, Provider<Executor> executorProvider,
      Provider<DownloadsWebService> dataProvider, Provider<SdDao> queueProvider) {
    this.module = module;
    this.syncProvider = syncProvider;
    this.stateProvider = stateProvider;
    this.executorProvider = executorProvider;
    this.dataProvider = dataProvider;
    this.queueProvider = queueProvider;
  }

  /**
   * Resolves the providers left to right on every call. They arrive in the order the module
   * expects: TagDao, SessionStore, Executor, DownloadsWebService, SdDao. No result is kept.
   */
  @Override
  public DownloadsRepository get() {
    return provideSyncWorker(module, syncProvider.get(), stateProvider.get(), executorProvider.get(), dataProvider.get(), queueProvider.get());
  }

  public static SyncWorkerProvider create(AppModule module,
      Provider<TagDao> syncProvider, Provider<SessionStore> stateProvider,
      Provider<Executor> executorProvider, Provider<DownloadsWebService> dataProvider,
      Provider<SdDao> queueProvider) {
    return new SyncWorkerProvider(module, syncProvider, stateProvider, executorProvider, dataProvider, queueProvider);
  }

  /**
   * Usable without a factory instance, so the argument order here must match the module method.
   */
  public static DownloadsRepository provideSyncWorker(AppModule module, TagDao tagDao,
      SessionStore sessionStore, Executor executor, DownloadsWebService downloadsWebService,
      SdDao sdDao) {
    return Preconditions.checkNotNullFromProvides(module.provideDownloadsRepository( tagDao,  sessionStore,  executor,  downloadsWebService,  sdDao));
  }
}
