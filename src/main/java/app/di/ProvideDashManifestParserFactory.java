package app.di;

import app.repository.DashManifestParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DashManifestParser; it needs nothing but the module.
 */
public final class ProvideDashManifestParserFactory implements Factory<DashManifestParser> {
  private final AppModule appModule;

  public ProvideDashManifestParserFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  /**
   * Each call creates a new parser.
   */
  @Override
  public DashManifestParser get() {
    return provideDashManifestParser(appModule);
  }

  public static ProvideDashManifestParserFactory create(AppModule appModule) {
    return new ProvideDashManifestParserFactory(appModule);
  }

  /**
   * Throws if the module method returns null.
   */
  public static DashManifestParser provideDashManifestParser(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDashManifestParser());
  }
}
