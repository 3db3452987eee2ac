package app.di;

import app.api2.DownloadsWebService;
import app.database.SdDao;
import database.SessionStore;
import app.database.TagDao;
import app.repository.DownloadsRepository;
import java.util.concurrent.Executor;
import ig.e_2;
import ig.h_2;
import mg.a_2;

/**
 * Factory for DownloadsRepository, which AppComponent builds from five dependencies, each taken
 * from its own provider.
 */
public final class SyncWorkerProvider implements e_2<DownloadsRepository> {
  private final AppComponent module;

  private final a_2<TagDao> syncProvider;

  private final a_2<SessionStore> stateProvider;

  private final a_2<Executor> executorProvider;

  private final a_2<DownloadsWebService> dataProvider;

  private final a_2<SdDao> queueProvider;

  public SyncWorkerProvider(AppComponent module, a_2<TagDao> syncProvider,
      a_2<SessionStore> stateProvider, a_2<Executor> executorProvider,
      a_2<DownloadsWebService> dataProvider, a_2<SdDao> queueProvider) {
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

  public static SyncWorkerProvider create(AppComponent module,
      a_2<TagDao> syncProvider, a_2<SessionStore> stateProvider,
      a_2<Executor> executorProvider, a_2<DownloadsWebService> dataProvider,
      a_2<SdDao> queueProvider) {
    return new SyncWorkerProvider(module, syncProvider, stateProvider, executorProvider, dataProvider, queueProvider);
  }

  /**
   * Usable without a factory instance, so the argument order here must match the module method.
   */
  public static DownloadsRepository provideSyncWorker(AppComponent module, TagDao tagDao,
      SessionStore sessionStore, Executor executor, DownloadsWebService downloadsWebService,
      SdDao sdDao) {
    return h_2.e(module.provideDownloadsRepository( tagDao,  sessionStore,  executor,  downloadsWebService,  sdDao));
  }
}
