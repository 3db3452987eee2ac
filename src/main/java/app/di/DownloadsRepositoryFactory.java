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
public final class DownloadsRepositoryFactory implements Factory<DownloadsRepository> {
  private final AppModule module;

  private final Provider<TagDao> tagDaoProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<DownloadsWebService> downloadsWebServiceProvider;

  private final Provider<SdDao> sdDaoProvider;

  public DownloadsRepositoryFactory(AppModule module, Provider<TagDao> tagDaoProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<Executor> executorProvider,
      Provider<DownloadsWebService> downloadsWebServiceProvider, Provider<SdDao> sdDaoProvider) {
    this.module = module;
    this.tagDaoProvider = tagDaoProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.executorProvider = executorProvider;
    this.downloadsWebServiceProvider = downloadsWebServiceProvider;
    this.sdDaoProvider = sdDaoProvider;
  }

  /**
   * Resolves the providers left to right on every call. They arrive in the order the module
   * expects: TagDao, SessionStore, Executor, DownloadsWebService, SdDao. No result is kept.
   */
  @Override
  public DownloadsRepository get() {
    return provideDownloadsRepository(module, tagDaoProvider.get(), sessionStoreProvider.get(), executorProvider.get(), downloadsWebServiceProvider.get(), sdDaoProvider.get());
  }

  public static DownloadsRepositoryFactory create(AppModule module,
      Provider<TagDao> tagDaoProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<Executor> executorProvider, Provider<DownloadsWebService> downloadsWebServiceProvider,
      Provider<SdDao> sdDaoProvider) {
    return new DownloadsRepositoryFactory(module, tagDaoProvider, sessionStoreProvider, executorProvider, downloadsWebServiceProvider, sdDaoProvider);
  }

  /**
   * Usable without a factory instance, so the argument order here must match the module method.
   */
  public static DownloadsRepository provideDownloadsRepository(AppModule module, TagDao tagDao,
      SessionStore sessionStore, Executor executor, DownloadsWebService downloadsWebService,
      SdDao sdDao) {
    return Preconditions.checkNotNullFromProvides(module.provideDownloadsRepository( tagDao,  sessionStore,  executor,  downloadsWebService,  sdDao));
  }
}
