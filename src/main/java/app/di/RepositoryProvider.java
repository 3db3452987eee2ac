/*
 * Supplies a DownloadRepository. get() resolves a DownloadDataSource from its provider and passes
 * it to provideRepository, which calls AppModule.provideDownloadRepositoryImpl. The value is
 * returned typed as DownloadRepository, and nothing is cached between calls.
 */
package app.di;

import app.download.DownloadDataSource;
import app.download.DownloadRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for DownloadRepository, which AppModule builds over a DownloadDataSource.
 */
public final class RepositoryProvider implements Factory<DownloadRepository> {
  private final AppModule module;

  private final Provider<DownloadDataSource> provider;

  public RepositoryProvider(AppModule module, Provider<DownloadDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DownloadRepository get() {
    return provideRepository(module, provider.get());
  }

  public static RepositoryProvider create(AppModule module, Provider<DownloadDataSource> provider) {
    return new RepositoryProvider(module, provider);
  }

  public static DownloadRepository provideRepository(AppModule module, DownloadDataSource dataSource) {
    // A null from the module throws NullPointerException instead of being injected. The method can
    // also be called directly with a data source.
    return Preconditions.checkNotNullFromProvides(module.provideDownloadRepositoryImpl(dataSource));
  }
}
