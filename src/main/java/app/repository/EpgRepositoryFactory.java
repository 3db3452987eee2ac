package app.repository;

import app.api2.LiveEventApi;
import app.database.SdDao;
import app.database.SessionStore;
import app.epg.LiveEventCache;

import dagger.internal.Factory;
import java.util.concurrent.Executor;

import javax.inject.Provider;
/**
 * Builds an EpgRepository from five providers, including an Executor. EpgCoroutineRepositoryFactory builds the
 * separate EpgCoroutineRepository type. Every get() returns a new instance.
 */
public final class EpgRepositoryFactory implements Factory<EpgRepository> {
	private final Provider<LiveEventApi> liveEventApiProvider;

	private final Provider<LiveEventCache> liveEventCacheProvider;

	private final Provider<SdDao> sdDaoProvider;

	private final Provider<SessionStore> sessionStoreProvider;

	private final Provider<Executor> executorProvider;

	public EpgRepositoryFactory(Provider<LiveEventApi> liveEventApiProvider, Provider<LiveEventCache> liveEventCacheProvider, Provider<SdDao> sdDaoProvider, Provider<SessionStore> sessionStoreProvider, Provider<Executor> executorProvider) {
		this.liveEventApiProvider = liveEventApiProvider;
		this.liveEventCacheProvider = liveEventCacheProvider;
		this.sdDaoProvider = sdDaoProvider;
		this.sessionStoreProvider = sessionStoreProvider;
		this.executorProvider = executorProvider;
	}

	public static EpgRepositoryFactory create(Provider<LiveEventApi> liveEventApiProvider, Provider<LiveEventCache> liveEventCacheProvider, Provider<SdDao> sdDaoProvider, Provider<SessionStore> sessionStoreProvider, Provider<Executor> executorProvider) {
		return new EpgRepositoryFactory(liveEventApiProvider, liveEventCacheProvider, sdDaoProvider, sessionStoreProvider, executorProvider);
	}

	public static EpgRepository newInstance(LiveEventApi liveEventApi, LiveEventCache liveEventCache, SdDao sdDao, SessionStore sessionStore, Executor executor) {
		return new EpgRepository(liveEventApi, liveEventCache, sdDao, sessionStore, executor);
	}

	@Override
	public EpgRepository get() {
		return newInstance(liveEventApiProvider.get(), liveEventCacheProvider.get(), sdDaoProvider.get(), sessionStoreProvider.get(), executorProvider.get());
	}
}
