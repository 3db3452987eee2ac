package app.di;

import app.download.DownloadRepository;
import app.drm.license.DownloadManagerListener;
import ig.e_2;
import ig.h_2;
import mg.a_2;
import app.repository.DashManifestParser;
import app.repository.ServiceDirectoryRepository;
import app.repository.SettingsRepository;

/**
 * Factory for the DownloadManagerListener that AppComponent builds from four dependencies, each
 * taken from its own provider.
 */
public final class ClientProvider implements e_2<DownloadManagerListener> {
  private final AppComponent module;

  private final a_2<DownloadRepository> cacheProvider;

  private final a_2<SettingsRepository> configProvider;

  private final a_2<DashManifestParser> tokenProvider;

  private final a_2<ServiceDirectoryRepository> httpProvider;

  public ClientProvider(AppComponent module, a_2<DownloadRepository> cacheProvider,
      a_2<SettingsRepository> configProvider, a_2<DashManifestParser> tokenProvider,
      a_2<ServiceDirectoryRepository> httpProvider) {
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

  public static ClientProvider create(AppComponent module, a_2<DownloadRepository> cacheProvider,
      a_2<SettingsRepository> configProvider, a_2<DashManifestParser> tokenProvider,
      a_2<ServiceDirectoryRepository> httpProvider) {
    return new ClientProvider(module, cacheProvider, configProvider, tokenProvider, httpProvider);
  }

  /**
   * Usable without a factory instance. The arguments reach the module method in this same order.
   */
  public static DownloadManagerListener provideClient(AppComponent module, DownloadRepository cacheRepository,
      SettingsRepository settingsRepository, DashManifestParser dashManifestParser,
      ServiceDirectoryRepository serviceDirectoryRepository) {
    return h_2.e(module.provideDownloadManagerListener( cacheRepository,  settingsRepository,  dashManifestParser,  serviceDirectoryRepository));
  }
}
