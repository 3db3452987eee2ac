package app.home;

import app.pixel.PixelTracker;
import app.repository.InitDataRepository;
import app.repository.ServiceDirectoryRepository;

import ig.e_2;

import mg.a_2;

/**
 * Builds a new PartnerLinksViewModel on each get() call. Only two of its three dependencies go
 * through the constructor.
 */
public final class SecondaryViewModelFactory implements e_2<PartnerLinksViewModel> {
    private final a_2<InitDataRepository> repositoryProvider;

    private final a_2<ServiceDirectoryRepository> serviceProvider;

    private final a_2<PixelTracker.PixelTrackerBuilder> callbackProvider;

    public SecondaryViewModelFactory(a_2<InitDataRepository> repositoryProvider, a_2<ServiceDirectoryRepository> serviceProvider, a_2<PixelTracker.PixelTrackerBuilder> callbackProvider) {
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
        this.callbackProvider = callbackProvider;
    }

    public static SecondaryViewModelFactory create(a_2<InitDataRepository> repositoryProvider, a_2<ServiceDirectoryRepository> serviceProvider, a_2<PixelTracker.PixelTrackerBuilder> callbackProvider) {
        return new SecondaryViewModelFactory(repositoryProvider, serviceProvider, callbackProvider);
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
        PartnerLinksViewModel instance = newInstance(repositoryProvider.get(), serviceProvider.get());
        // Must follow construction, so pixelBuilder is still unset while the PartnerLinksViewModel
        // constructor runs.
        SecondaryViewModelInjector.injectCallback(instance, callbackProvider.get());
        return instance;
    }
}
