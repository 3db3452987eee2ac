package app.di;

import app.download.DownloadDataSource;
import app.download.DownloadRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for DownloadRepository, which AppComponent builds over a DownloadDataSource.
 */
public final class RepositoryProvider implements Factory<DownloadRepository> {
  private final AppComponent module;

  private final Provider<DownloadDataSource> provider;

  public RepositoryProvider(AppComponent module, Provider<DownloadDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The data source is resolved on every call, before the module method runs. No repository is
   * kept here.
   */
  @Override
  public DownloadRepository get() {
    return provideRepository(module, provider.get());
  }

  public static RepositoryProvider create(AppComponent module, Provider<DownloadDataSource> provider) {
    return new RepositoryProvider(module, provider);
  }

  public static DownloadRepository provideRepository(AppComponent module, DownloadDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(module.provideDownloadRepository(dataSource));
  }
}
