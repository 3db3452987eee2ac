package app.repository;

import app.api2.WebService;
import app.database.SdDao;
import app.database.SessionStore;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Builds a TrackingSeriesRepo. configProvider supplies the SdDao, tokenProvider the SessionStore
 * and storeProvider the WebService, in that constructor order.
 */
public final class StorageFactory implements Factory<TrackingSeriesRepo> {
	private final Provider<SdDao> configProvider;

	private final Provider<SessionStore> tokenProvider;

	private final Provider<WebService> storeProvider;

	public StorageFactory(Provider<SdDao> configProvider, Provider<SessionStore> tokenProvider, Provider<WebService> storeProvider) {
		this.configProvider = configProvider;
		this.tokenProvider = tokenProvider;
		this.storeProvider = storeProvider;
	}

	public static StorageFactory create(Provider<SdDao> configProvider, Provider<SessionStore> tokenProvider, Provider<WebService> storeProvider) {
		return new StorageFactory(configProvider, tokenProvider, storeProvider);
	}

	public static TrackingSeriesRepo newInstance(SdDao sdDao, SessionStore sessionStore, WebService trackingApi) {
		return new TrackingSeriesRepo(sdDao, sessionStore, trackingApi);
	}

	@Override
	public TrackingSeriesRepo get() {
		// Each call constructs a new repository from freshly resolved providers.
		return newInstance(configProvider.get(), tokenProvider.get(), storeProvider.get());
	}
}
