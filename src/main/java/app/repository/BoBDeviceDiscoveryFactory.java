package app.repository;

import android.app.Application;

import app.api2.DeviceService;
import app.database.SdDao;
import app.database.SessionStore;

import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BoBDeviceDiscovery instances. Each get() creates a new one from freshly resolved
 * providers.
 */
public final class BoBDeviceDiscoveryFactory implements Factory<BoBDeviceDiscovery> {
    private final Provider<CastContext> castContextProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<DeviceService> deviceServiceProvider;

    private final Provider<SessionStore> sessionStoreProvider;

    private final Provider<SdDao> sdDaoProvider;

    public BoBDeviceDiscoveryFactory(Provider<CastContext> castContextProvider,
            Provider<Application> applicationProvider,
            Provider<DeviceService> deviceServiceProvider,
            Provider<SessionStore> sessionStoreProvider,
            Provider<SdDao> sdDaoProvider) {
        this.castContextProvider = castContextProvider;
        this.applicationProvider = applicationProvider;
        this.deviceServiceProvider = deviceServiceProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.sdDaoProvider = sdDaoProvider;
    }

    public static BoBDeviceDiscoveryFactory create(
            Provider<CastContext> castContextProvider,
            Provider<Application> applicationProvider,
            Provider<DeviceService> deviceServiceProvider,
            Provider<SessionStore> sessionStoreProvider,
            Provider<SdDao> sdDaoProvider) {
        return new BoBDeviceDiscoveryFactory( castContextProvider, applicationProvider, deviceServiceProvider, sessionStoreProvider, sdDaoProvider);
    }

    /**
     * Static so code that already holds the dependencies can build without providers.
     */
    public static BoBDeviceDiscovery newInstance(CastContext castContext, Application application, DeviceService deviceService, SessionStore sessionStore, SdDao sdDao) {
        return new BoBDeviceDiscovery( castContext,  application,  deviceService,  sessionStore,  sdDao);
    }

    @Override
    public BoBDeviceDiscovery get() {
        // Argument order must match the BoBDeviceDiscovery constructor: cast context, application,
        // device service, session store, SdDao.
        return newInstance(castContextProvider.get(), applicationProvider.get(), deviceServiceProvider.get(), sessionStoreProvider.get(), sdDaoProvider.get());
    }
}
