package app.di;

import app.download.DownloadRepository;
import app.drm.license.DownloadManagerListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.DashManifestParser;
import app.repository.ServiceDirectoryRepository;
import app.repository.SettingsRepository;

/**
 * Factory for the DownloadManagerListener that AppModule builds from four dependencies, each
 * taken from its own provider.
 */
public final class ClientProvider implements Factory<DownloadManagerListener> {
  private final AppModule module;

  private final Provider<DownloadRepository> cacheProvider;

  private final Provider<SettingsRepository> configProvider;

  private final Provider<DashManifestParser> tokenProvider;

  private final Provider<ServiceDirectoryRepository> httpProvider;

  public ClientProvider(AppModule module, Provider<DownloadRepository> cacheProvider,
      Provider<SettingsRepository> configProvider, Provider<DashManifestParser> tokenProvider,
      Provider<ServiceDirectoryRepository> httpProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
    this.tokenProvider = tokenProvider;
    this.httpProvider = httpProvider;
  }

  /**
   * Every call resolves all four providers again and calls the module again, so this class keeps
   * no result between calls.
   */
  @Override
  public DownloadManagerListener get() {
    return provideClient(module, cacheProvider.get(), configProvider.get(), tokenProvider.get(), httpProvider.get());
  }

  public static ClientProvider create(AppModule module, Provider<DownloadRepository> cacheProvider,
      Provider<SettingsRepository> configProvider, Provider<DashManifestParser> tokenProvider,
      Provider<ServiceDirectoryRepository> httpProvider) {
    return new ClientProvider(module, cacheProvider, configProvider, tokenProvider, httpProvider);
  }

  /**
   * Usable without a factory instance. The arguments reach the module method in this same order.
   */
  public static DownloadManagerListener provideClient(AppModule module, DownloadRepository cacheRepository,
      SettingsRepository settingsRepository, DashManifestParser dashManifestParser,
      ServiceDirectoryRepository serviceDirectoryRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideDownloadManagerListener( cacheRepository,  settingsRepository,  dashManifestParser,  serviceDirectoryRepository));
  }
}
