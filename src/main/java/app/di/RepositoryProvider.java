package app.di;

import app.download.DownloadDataSource;
import app.download.DownloadRepository;
import ig.e_2;
import ig.h_2;
import mg.a_2;

/**
 * Factory for DownloadRepository, which AppComponent builds over a DownloadDataSource.
 */
public final class RepositoryProvider implements e_2<DownloadRepository> {
  private final AppComponent module;

  private final a_2<DownloadDataSource> provider;

  public RepositoryProvider(AppComponent module, a_2<DownloadDataSource> provider) {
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

  public static RepositoryProvider create(AppComponent module, a_2<DownloadDataSource> provider) {
    return new RepositoryProvider(module, provider);
  }

  public static DownloadRepository provideRepository(AppComponent module, DownloadDataSource dataSource) {
    return h_2.e(module.provideDownloadRepository(dataSource));
  }
}
