/*
 * Builds BobRouteProvider objects through dagger's Factory interface. The three javax.inject
 * providers are stored at construction. Each get() call pulls one value from every provider and
 * hands them to newInstance, which calls the BobRouteProvider constructor. create is a static
 * alternative to the constructor.
 */
package app.di;

import android.app.Application;

import app.repository.BobCastClient;
import app.repository.DialDiscovery;


public final class ServiceFactory implements dagger.internal.Factory<BobRouteProvider> {
    private final javax.inject.Provider<Application> applicationProvider;

    /**
     * Supplies the DialDiscovery passed as the second constructor argument, despite the settings
     * name.
     */
    private final javax.inject.Provider<DialDiscovery> settingsProvider;

    private final javax.inject.Provider<BobCastClient> clientProvider;

    public ServiceFactory(
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<DialDiscovery> settingsProvider,
            javax.inject.Provider<BobCastClient> clientProvider) {
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public BobRouteProvider get() {
        // The providers are queried on every call, in application, settings, client order, so
        // whether results are shared is decided by those providers and not here.
        return newInstance(applicationProvider.get(), settingsProvider.get(), clientProvider.get());
    }

    public static ServiceFactory create(
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<DialDiscovery> settingsProvider,
            javax.inject.Provider<BobCastClient> clientProvider) {
        return new ServiceFactory(applicationProvider, settingsProvider, clientProvider);
    }

    /**
     * Builds directly from ready dependencies, skipping the providers.
     */
    public static BobRouteProvider newInstance(Application application,
                                               DialDiscovery settings, BobCastClient client) {
        return new BobRouteProvider(application, settings, client);
    }
}
