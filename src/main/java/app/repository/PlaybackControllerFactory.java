package app.repository;

import app.api2.IptvApi;
import app.database.SdDao;
import app.database.SessionStore;

import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Builds StbDiscovery, not a playback controller. Each get() creates a new instance and caches
 * nothing.
 */
public final class PlaybackControllerFactory implements Factory<StbDiscovery> {
    private final Provider<CastContext> adsProvider;

    private final Provider<IptvApi> sessionProvider;

    private final Provider<SessionStore> accountProvider;

    private final Provider<SdDao> settingsProvider;

    public PlaybackControllerFactory(Provider<CastContext> adsProvider,
            Provider<IptvApi> sessionProvider, Provider<SessionStore> accountProvider,
            Provider<SdDao> settingsProvider) {
        this.adsProvider = adsProvider;
        this.sessionProvider = sessionProvider;
        this.accountProvider = accountProvider;
        this.settingsProvider = settingsProvider;
    }

    public static PlaybackControllerFactory create(
            Provider<CastContext> adsProvider, Provider<IptvApi> sessionProvider,
            Provider<SessionStore> accountProvider,
            Provider<SdDao> settingsProvider) {
        return new PlaybackControllerFactory( adsProvider, sessionProvider, accountProvider, settingsProvider);
    }

    /**
     * Static so code that already holds the dependencies can build without providers.
     */
    public static StbDiscovery newInstance(CastContext ads, IptvApi session, SessionStore account, SdDao settings) {
        return new StbDiscovery( ads,  session,  account,  settings);
    }

    @Override
    public StbDiscovery get() {
        // All four providers are resolved again on every call, in constructor order.
        return newInstance( adsProvider.get(), sessionProvider.get(), accountProvider.get(), settingsProvider.get());
    }
}
