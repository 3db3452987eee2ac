package app.cast;

import android.app.Application;

import app.repository.HomeZoneService;
import app.repository.StbDiscovery;
import app.repository.StbRemoteClient;

/**
 * Builds a new StbMediaRouteProvider on every get(), reading each dependency from its provider at
 * that moment, so no instance is cached here. create only wraps the constructor. newInstance
 * builds a provider directly from dependencies already at hand, without going through the
 * providers.
 */
public final class StbMediaRouteProviderFactory implements ig.e_2<StbMediaRouteProvider>{

   private final mg.a_2<Application> applicationProvider;
   private final mg.a_2<StbDiscovery> deviceRepositoryProvider;
   private final mg.a_2<StbRemoteClient> apiClientProvider;
   private final mg.a_2<HomeZoneService> tokenProviderProvider;

    public StbMediaRouteProviderFactory(mg.a_2<Application> applicationProvider, mg.a_2<StbDiscovery> deviceRepositoryProvider, mg.a_2<StbRemoteClient> apiClientProvider, mg.a_2<HomeZoneService> tokenProviderProvider) {
        this.applicationProvider = applicationProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.apiClientProvider = apiClientProvider;
        this.tokenProviderProvider = tokenProviderProvider;
    }

    public static StbMediaRouteProviderFactory create(mg.a_2<Application> applicationProvider, mg.a_2<StbDiscovery> deviceRepositoryProvider, mg.a_2<StbRemoteClient> apiClientProvider, mg.a_2<HomeZoneService> tokenProviderProvider) {
        return new StbMediaRouteProviderFactory(applicationProvider,deviceRepositoryProvider,apiClientProvider,tokenProviderProvider);
    }

    public static StbMediaRouteProvider newInstance(Application application, StbDiscovery deviceRepository, StbRemoteClient apiClient, HomeZoneService tokenProvider) {
        return new StbMediaRouteProvider(application,deviceRepository,apiClient,tokenProvider);
    }

    @Override
    public StbMediaRouteProvider get() {
        return newInstance(applicationProvider.get(), deviceRepositoryProvider.get(),apiClientProvider.get(),tokenProviderProvider.get());
    }
}
