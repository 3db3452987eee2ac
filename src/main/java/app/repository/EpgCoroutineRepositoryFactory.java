/*
 * Dagger factory that produces an EpgCoroutineRepository on demand. The constructor and create
 * only capture the four providers. get() resolves each one and passes the values, in constructor
 * order, to newInstance, the single place the repository constructor is called.
 */
package app.repository;

import app.api2.EpgService;
import app.database.SdDao;
import app.database.SessionStore;
import app.epg.LiveEventCache;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Builds an EpgCoroutineRepository from an EpgService, with no executor. This differs from EpgRepositoryFactory,
 * which builds EpgRepository from a LiveEventApi plus an executor.
 */
public final class EpgCoroutineRepositoryFactory implements Factory<EpgCoroutineRepository> {
	private final Provider<EpgService> epgServiceProvider;

	private final Provider<LiveEventCache> liveEventCacheProvider;

	private final Provider<SdDao> sdDaoProvider;

	private final Provider<SessionStore> sessionStoreProvider;

	public EpgCoroutineRepositoryFactory(Provider<EpgService> epgServiceProvider, Provider<LiveEventCache> liveEventCacheProvider, Provider<SdDao> sdDaoProvider, Provider<SessionStore> sessionStoreProvider) {
		this.epgServiceProvider = epgServiceProvider;
		this.liveEventCacheProvider = liveEventCacheProvider;
		this.sdDaoProvider = sdDaoProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	/**
	 * Nothing is resolved here; the providers are read only when get() runs.
	 */
	public static EpgCoroutineRepositoryFactory create(Provider<EpgService> epgServiceProvider, Provider<LiveEventCache> liveEventCacheProvider, Provider<SdDao> sdDaoProvider, Provider<SessionStore> sessionStoreProvider) {
		return new EpgCoroutineRepositoryFactory(epgServiceProvider, liveEventCacheProvider, sdDaoProvider, sessionStoreProvider);
	}

	/**
	 * Takes dependencies that are already resolved, so it builds a repository without any
	 * providers.
	 */
	public static EpgCoroutineRepository newInstance(EpgService epgService, LiveEventCache liveEventCache, SdDao sdDao, SessionStore sessionStore) {
		return new EpgCoroutineRepository(epgService, liveEventCache, sdDao, sessionStore);
	}

	@Override
	public EpgCoroutineRepository get() {
		// Every call resolves the providers again, so whether two repositories share a service,
		// cache or DAO depends on how the providers are scoped, not on this factory.
		return newInstance(epgServiceProvider.get(), liveEventCacheProvider.get(), sdDaoProvider.get(), sessionStoreProvider.get());
	}
}
