package app.repository;

import app.api2.WebService;
import app.database.SdDao;
import app.database.SessionStore;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Builds a TrackingSeriesRepo.
 */
public final class TrackingSeriesRepoFactory implements Factory<TrackingSeriesRepo> {
	private final Provider<SdDao> sdDaoProvider;

	private final Provider<SessionStore> sessionStoreProvider;

	private final Provider<WebService> webServiceProvider;

	public TrackingSeriesRepoFactory(Provider<SdDao> sdDaoProvider, Provider<SessionStore> sessionStoreProvider, Provider<WebService> webServiceProvider) {
		this.sdDaoProvider = sdDaoProvider;
		this.sessionStoreProvider = sessionStoreProvider;
		this.webServiceProvider = webServiceProvider;
	}

	public static TrackingSeriesRepoFactory create(Provider<SdDao> sdDaoProvider, Provider<SessionStore> sessionStoreProvider, Provider<WebService> webServiceProvider) {
		return new TrackingSeriesRepoFactory(sdDaoProvider, sessionStoreProvider, webServiceProvider);
	}

	public static TrackingSeriesRepo newInstance(SdDao sdDao, SessionStore sessionStore, WebService trackingApi) {
		return new TrackingSeriesRepo(sdDao, sessionStore, trackingApi);
	}

	@Override
	public TrackingSeriesRepo get() {
		// Each call constructs a new repository from freshly resolved providers.
		return newInstance(sdDaoProvider.get(), sessionStoreProvider.get(), webServiceProvider.get());
	}
}
