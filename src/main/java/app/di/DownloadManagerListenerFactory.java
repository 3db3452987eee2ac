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
public final class DownloadManagerListenerFactory implements Factory<DownloadManagerListener> {
  private final AppModule module;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DashManifestParser> dashManifestParserProvider;

  private final Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider;

  public DownloadManagerListenerFactory(AppModule module, Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<DashManifestParser> dashManifestParserProvider,
      Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider) {
    this.module = module;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dashManifestParserProvider = dashManifestParserProvider;
    this.serviceDirectoryRepositoryProvider = serviceDirectoryRepositoryProvider;
  }

  /**
   * Every call resolves all four providers again and calls the module again, so this class keeps
   * no result between calls.
   */
  @Override
  public DownloadManagerListener get() {
    return provideDownloadManagerListener(module, downloadRepositoryProvider.get(), settingsRepositoryProvider.get(), dashManifestParserProvider.get(), serviceDirectoryRepositoryProvider.get());
  }

  public static DownloadManagerListenerFactory create(AppModule module, Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<DashManifestParser> dashManifestParserProvider,
      Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider) {
    return new DownloadManagerListenerFactory(module, downloadRepositoryProvider, settingsRepositoryProvider, dashManifestParserProvider, serviceDirectoryRepositoryProvider);
  }

  /**
   * Usable without a factory instance. The arguments reach the module method in this same order.
   */
  public static DownloadManagerListener provideDownloadManagerListener(AppModule module, DownloadRepository downloadRepository,
      SettingsRepository settingsRepository, DashManifestParser dashManifestParser,
      ServiceDirectoryRepository serviceDirectoryRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideDownloadManagerListener( downloadRepository,  settingsRepository,  dashManifestParser,  serviceDirectoryRepository));
  }
}
