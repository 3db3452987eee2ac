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
public final class SecondaryViewModelFactory implements Factory<PartnerLinksViewModel> {
    private final Provider<InitDataRepository> repositoryProvider;

    private final Provider<ServiceDirectoryRepository> serviceProvider;

    private final Provider<PixelTracker.PixelTrackerBuilder> callbackProvider;

    public SecondaryViewModelFactory(Provider<InitDataRepository> repositoryProvider, Provider<ServiceDirectoryRepository> serviceProvider, Provider<PixelTracker.PixelTrackerBuilder> callbackProvider) {
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
        this.callbackProvider = callbackProvider;
    }

    public static SecondaryViewModelFactory create(Provider<InitDataRepository> repositoryProvider, Provider<ServiceDirectoryRepository> serviceProvider, Provider<PixelTracker.PixelTrackerBuilder> callbackProvider) {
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
