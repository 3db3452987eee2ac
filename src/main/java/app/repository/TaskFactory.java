package app.repository;

import app.api2.LiveEventApi;
import app.database.SdDao;
import app.database.SessionStore;
import app.epg.LiveEventCache;

import dagger.internal.Factory;
import java.util.concurrent.Executor;

import javax.inject.Provider;
/**
 * Builds an EpgRepository from five providers, including an Executor. ProfileFactory builds the
 * separate EpgCoroutineRepository type. Every get() returns a new instance.
 */
public final class TaskFactory implements Factory<EpgRepository> {
	/**
	 * storeProvider yields the LiveEventApi, clientProvider the LiveEventCache, sessionProvider
	 * the SdDao and tokenProvider the SessionStore.
	 */
	private final Provider<LiveEventApi> storeProvider;

	private final Provider<LiveEventCache> clientProvider;

	private final Provider<SdDao> sessionProvider;

	private final Provider<SessionStore> tokenProvider;

	private final Provider<Executor> executorProvider;

	public TaskFactory(Provider<LiveEventApi> storeProvider, Provider<LiveEventCache> clientProvider, Provider<SdDao> sessionProvider, Provider<SessionStore> tokenProvider, Provider<Executor> executorProvider) {
		this.storeProvider = storeProvider;
		this.clientProvider = clientProvider;
		this.sessionProvider = sessionProvider;
		this.tokenProvider = tokenProvider;
		this.executorProvider = executorProvider;
	}

	public static TaskFactory create(Provider<LiveEventApi> storeProvider, Provider<LiveEventCache> clientProvider, Provider<SdDao> sessionProvider, Provider<SessionStore> tokenProvider, Provider<Executor> executorProvider) {
		return new TaskFactory(storeProvider, clientProvider, sessionProvider, tokenProvider, executorProvider);
	}

	public static EpgRepository newInstance(LiveEventApi liveEventApi, LiveEventCache liveEventCache, SdDao sdDao, SessionStore sessionStore, Executor executor) {
		return new EpgRepository(liveEventApi, liveEventCache, sdDao, sessionStore, executor);
	}

	@Override
	public EpgRepository get() {
		return newInstance(storeProvider.get(), clientProvider.get(), sessionProvider.get(), tokenProvider.get(), executorProvider.get());
	}
}
