package app.home;

import app.pixel.PixelTracker;
import app.repository.InitDataRepository;
import app.repository.ServiceDirectoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PartnerLinksViewModel on each get() call. Only two of its three dependencies go
 * through the constructor.
 */
public final class PartnerLinksViewModelFactory implements Factory<PartnerLinksViewModel> {
    private final Provider<InitDataRepository> initDataRepositoryProvider;

    private final Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider;

    private final Provider<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilderProvider;

    public PartnerLinksViewModelFactory(Provider<InitDataRepository> initDataRepositoryProvider, Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider, Provider<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilderProvider) {
        this.initDataRepositoryProvider = initDataRepositoryProvider;
        this.serviceDirectoryRepositoryProvider = serviceDirectoryRepositoryProvider;
        this.pixelTrackerBuilderProvider = pixelTrackerBuilderProvider;
    }

    public static PartnerLinksViewModelFactory create(Provider<InitDataRepository> initDataRepositoryProvider, Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider, Provider<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilderProvider) {
        return new PartnerLinksViewModelFactory(initDataRepositoryProvider, serviceDirectoryRepositoryProvider, pixelTrackerBuilderProvider);
    }

    /**
     * Leaves pixelBuilder unset; the factory assigns it afterwards.
     */
    public static PartnerLinksViewModel newInstance(InitDataRepository repository,
                                                   ServiceDirectoryRepository service) {
        return new PartnerLinksViewModel(repository, service);
    }

    @Override
    public PartnerLinksViewModel get() {
        PartnerLinksViewModel instance = newInstance(initDataRepositoryProvider.get(), serviceDirectoryRepositoryProvider.get());
        // Must follow construction, so pixelBuilder is still unset while the PartnerLinksViewModel
        // constructor runs.
        SecondaryViewModelInjector.injectCallback(instance, pixelTrackerBuilderProvider.get());
        return instance;
    }
}
