package app.downloads;

import app.drm.license.DownloadManagerListener;

import app.download.DownloadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.CfgMenuRepository;
import app.repository.OfflineService;

/**
 * Creates a DownloadsViewModel from four dependencies. The providers are matched to constructor
 * parameters by position, not by name.
 */
public final class DownloadsViewModelFactory implements Factory<DownloadsViewModel> {
    private final Provider<DownloadRepository> downloadRepositoryProvider;
    private final Provider<OfflineService> offlineServiceProvider;
    private final Provider<DownloadManagerListener> downloadManagerListenerProvider;
    private final Provider<CfgMenuRepository> cfgMenuRepositoryProvider;

    public DownloadsViewModelFactory(Provider<DownloadRepository> downloadRepositoryProvider, Provider<OfflineService> offlineServiceProvider, Provider<DownloadManagerListener> downloadManagerListenerProvider, Provider<CfgMenuRepository> cfgMenuRepositoryProvider) {
        this.downloadRepositoryProvider = downloadRepositoryProvider;
        this.offlineServiceProvider = offlineServiceProvider;
        this.downloadManagerListenerProvider = downloadManagerListenerProvider;
        this.cfgMenuRepositoryProvider = cfgMenuRepositoryProvider;
    }

    public static DownloadsViewModelFactory create(Provider<DownloadRepository> downloadRepositoryProvider, Provider<OfflineService> offlineServiceProvider, Provider<DownloadManagerListener> downloadManagerListenerProvider, Provider<CfgMenuRepository> cfgMenuRepositoryProvider) {
        return new DownloadsViewModelFactory(downloadRepositoryProvider, offlineServiceProvider, downloadManagerListenerProvider, cfgMenuRepositoryProvider);
    }

    /**
     * Argument order must follow the DownloadsViewModel constructor: repository, offline service,
     * download listener, then menu repository.
     */
    public static DownloadsViewModel newInstance(DownloadRepository downloadRepository, OfflineService offlineService, DownloadManagerListener downloadListener, CfgMenuRepository cfgMenuRepository) {
        return new DownloadsViewModel(downloadRepository, offlineService, downloadListener, cfgMenuRepository);
    }

    @Override
    public DownloadsViewModel get() {
        return newInstance(downloadRepositoryProvider.get(), offlineServiceProvider.get(), downloadManagerListenerProvider.get(), cfgMenuRepositoryProvider.get());
    }
}
