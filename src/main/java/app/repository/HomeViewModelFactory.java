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
public final class HomeViewModelFactory implements Factory<BoBDeviceDiscovery> {
    private final Provider<CastContext> configProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<DeviceService> preferencesProvider;

    private final Provider<SessionStore> accountProvider;

    private final Provider<SdDao> settingsProvider;

    public HomeViewModelFactory(Provider<CastContext> configProvider,
            Provider<Application> applicationProvider,
            Provider<DeviceService> preferencesProvider,
            Provider<SessionStore> accountProvider,
            Provider<SdDao> settingsProvider) {
        this.configProvider = configProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.accountProvider = accountProvider;
        this.settingsProvider = settingsProvider;
    }

    public static HomeViewModelFactory create(
            Provider<CastContext> configProvider,
            Provider<Application> applicationProvider,
            Provider<DeviceService> preferencesProvider,
            Provider<SessionStore> accountProvider,
            Provider<SdDao> settingsProvider) {
        return new HomeViewModelFactory( configProvider, applicationProvider, preferencesProvider, accountProvider, settingsProvider);
    }

    /**
     * Static so code that already holds the dependencies can build without providers.
     */
    public static BoBDeviceDiscovery newInstance(CastContext config, Application application, DeviceService preferences, SessionStore account, SdDao settings) {
        return new BoBDeviceDiscovery( config,  application,  preferences,  account,  settings);
    }

    @Override
    public BoBDeviceDiscovery get() {
        // Argument order must match the BoBDeviceDiscovery constructor: config, application,
        // preferences, account, settings.
        return newInstance(configProvider.get(), applicationProvider.get(), preferencesProvider.get(), accountProvider.get(), settingsProvider.get());
    }
}
