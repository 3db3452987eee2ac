/*
 * Supplies DownloadManagerListener by resolving seven dependencies from providers and passing
 * them, with the AppModule, to provideSyncUseCase through the static provide, which throws
 * NullPointerException on a null result. create and the constructor only store providers; no
 * dependency is resolved until get().
 */
package app.di3;

import app.download.DownloadManagerListener;
import app.download2.DownloadRepository;
import app.repository.CdnTokenManager;
import app.repository.DashManifestLoader;
import app.repository.DownloadsRepository;
import app.repository.InitDataRepository;
import app.repository.ServiceDirectoryRepository;
import app.repository.SettingsRepository;

import dagger.internal.Provider;

public final class PresenterFactory implements dagger.internal.Factory<DownloadManagerListener> {
  private final AppModule module;

  private final Provider<DownloadRepository> dataSourceProvider;

  /**
   * Field names do not follow their types here: apiProvider holds SettingsRepository, repoProvider
   * DashManifestLoader, userProvider ServiceDirectoryRepository, sessionProvider
   * InitDataRepository, cacheProvider CdnTokenManager and settingsProvider DownloadsRepository.
   */
  private final Provider<SettingsRepository> apiProvider;

  private final Provider<DashManifestLoader> repoProvider;

  private final Provider<ServiceDirectoryRepository> userProvider;

  private final Provider<InitDataRepository> sessionProvider;

  private final Provider<CdnTokenManager> cacheProvider;

  private final Provider<DownloadsRepository> settingsProvider;

  public PresenterFactory(
      AppModule module,
      Provider<DownloadRepository> dataSourceProvider,
      Provider<SettingsRepository> apiProvider,
      Provider<DashManifestLoader> repoProvider,
      Provider<ServiceDirectoryRepository> userProvider,
      Provider<InitDataRepository> sessionProvider,
      Provider<CdnTokenManager> cacheProvider,
      Provider<DownloadsRepository> settingsProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.apiProvider = apiProvider;
    this.repoProvider = repoProvider;
    this.userProvider = userProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DownloadManagerListener get() {
    // Arguments follow provideSyncUseCase's order DownloadRepository, SettingsRepository,
    // DashManifestLoader, ServiceDirectoryRepository, InitDataRepository, CdnTokenManager,
    // DownloadsRepository; Java evaluates them left to right, so each provider is called once per
    // get() in that order.
    return provide(
        module,
        dataSourceProvider.get(),
        apiProvider.get(),
        repoProvider.get(),
        userProvider.get(),
        sessionProvider.get(),
        cacheProvider.get(),
        settingsProvider.get());
  }

  public static PresenterFactory create(
      AppModule module,
      Provider<DownloadRepository> dataSourceProvider,
      Provider<SettingsRepository> apiProvider,
      Provider<DashManifestLoader> repoProvider,
      Provider<ServiceDirectoryRepository> userProvider,
      Provider<InitDataRepository> sessionProvider,
      Provider<CdnTokenManager> cacheProvider,
      Provider<DownloadsRepository> settingsProvider) {
    // The constructor takes providers positionally in the same type order; because all seven
    // provider types differ, a swapped argument fails to compile instead of miswiring.
    return new PresenterFactory(
        module,
        dataSourceProvider,
        apiProvider,
        repoProvider,
        userProvider,
        sessionProvider,
        cacheProvider,
        settingsProvider);
  }

  public static DownloadManagerListener provide(
      AppModule instance,
      DownloadRepository dataSource,
      SettingsRepository api,
      DashManifestLoader repo,
      ServiceDirectoryRepository user,
      InitDataRepository session,
      CdnTokenManager cache,
      DownloadsRepository settings) {
    // Takes ready values, letting callers bypass the providers; the result is whatever
    // provideSyncUseCase builds, checked only for null.
    return dagger.internal.Preconditions
        .checkNotNullFromProvides(
            instance.provideSyncUseCase(dataSource, api, repo, user, session, cache, settings));
  }
}
