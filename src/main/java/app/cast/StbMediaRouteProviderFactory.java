/*
 * Dagger factory for StbMediaRouteProvider that holds one Provider per constructor argument.
 * create wraps the four Providers, and newInstance calls the constructor directly with ready
 * values. get() pulls the application, discovery repository, remote client and token service from
 * their Providers at call time, then delegates to newInstance. Nothing is cached here, so each
 * get() returns a new provider instance.
 */
package app.cast;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import app.repository.HomeZoneService;
import app.repository.StbDiscovery;
import app.repository.StbRemoteClient;

public final class StbMediaRouteProviderFactory implements Factory<StbMediaRouteProvider>{

   private final Provider<Application> applicationProvider;
   private final Provider<StbDiscovery> deviceRepositoryProvider;
   private final Provider<StbRemoteClient> apiClientProvider;
   private final Provider<HomeZoneService> tokenProviderProvider;

    public StbMediaRouteProviderFactory(Provider<Application> applicationProvider, Provider<StbDiscovery> deviceRepositoryProvider, Provider<StbRemoteClient> apiClientProvider, Provider<HomeZoneService> tokenProviderProvider) {
        this.applicationProvider = applicationProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.apiClientProvider = apiClientProvider;
        this.tokenProviderProvider = tokenProviderProvider;
    }

    public static StbMediaRouteProviderFactory create(Provider<Application> applicationProvider, Provider<StbDiscovery> deviceRepositoryProvider, Provider<StbRemoteClient> apiClientProvider, Provider<HomeZoneService> tokenProviderProvider) {
        return new StbMediaRouteProviderFactory(applicationProvider,deviceRepositoryProvider,apiClientProvider,tokenProviderProvider);
    }

    public static StbMediaRouteProvider newInstance(Application application, StbDiscovery deviceRepository, StbRemoteClient apiClient, HomeZoneService tokenProvider) {
        return new StbMediaRouteProvider(application,deviceRepository,apiClient,tokenProvider);
    }

    @Override
    public StbMediaRouteProvider get() {
        // The four Provider.get() calls run in argument order on every get().
        return newInstance(applicationProvider.get(), deviceRepositoryProvider.get(),apiClientProvider.get(),tokenProviderProvider.get());
    }
}
