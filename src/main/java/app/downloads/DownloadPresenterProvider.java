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
public final class DownloadPresenterProvider implements Factory<DownloadsViewModel> {
    private final Provider<DownloadRepository> firstProvider;
    private final Provider<OfflineService> secondProvider;
    private final Provider<DownloadManagerListener> thirdProvider;
    private final Provider<CfgMenuRepository> fourthProvider;

    public DownloadPresenterProvider(Provider<DownloadRepository> firstProvider, Provider<OfflineService> secondProvider, Provider<DownloadManagerListener> thirdProvider, Provider<CfgMenuRepository> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static DownloadPresenterProvider create(Provider<DownloadRepository> firstProvider, Provider<OfflineService> secondProvider, Provider<DownloadManagerListener> thirdProvider, Provider<CfgMenuRepository> fourthProvider) {
        return new DownloadPresenterProvider(firstProvider, secondProvider, thirdProvider, fourthProvider);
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
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }
}
