package app.di;

import app.repository.DashManifestParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DashManifestParser despite the class name; it needs nothing but the module.
 */
public final class ProvideDownloadRepositoryFactory implements Factory<DashManifestParser> {
  private final AppModule appModule;

  public ProvideDownloadRepositoryFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  /**
   * Each call creates a new parser.
   */
  @Override
  public DashManifestParser get() {
    return provideDownloadRepository(appModule);
  }

  public static ProvideDownloadRepositoryFactory create(AppModule appModule) {
    return new ProvideDownloadRepositoryFactory(appModule);
  }

  /**
   * Throws if the module method returns null.
   */
  public static DashManifestParser provideDownloadRepository(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDashManifestParser());
  }
}
