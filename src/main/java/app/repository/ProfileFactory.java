package app.repository;

import app.api2.EpgService;
import app.database.SdDao;
import app.database.SessionStore;
import app.epg.LiveEventCache;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Builds an EpgCoroutineRepository from an EpgService, with no executor. This differs from TaskFactory,
 * which builds EpgRepository from a LiveEventApi plus an executor.
 */
public final class ProfileFactory implements Factory<EpgCoroutineRepository> {
	private final Provider<EpgService> storeProvider;

	/**
	 * clientProvider supplies the LiveEventCache, sessionProvider the SdDao and tokenProvider the
	 * SessionStore.
	 */
	private final Provider<LiveEventCache> clientProvider;

	private final Provider<SdDao> sessionProvider;

	private final Provider<SessionStore> tokenProvider;

	public ProfileFactory(Provider<EpgService> storeProvider, Provider<LiveEventCache> clientProvider, Provider<SdDao> sessionProvider, Provider<SessionStore> tokenProvider) {
		this.storeProvider = storeProvider;
		this.clientProvider = clientProvider;
		this.sessionProvider = sessionProvider;
		this.tokenProvider = tokenProvider;
	}

	public static ProfileFactory create(Provider<EpgService> storeProvider, Provider<LiveEventCache> clientProvider, Provider<SdDao> sessionProvider, Provider<SessionStore> tokenProvider) {
		return new ProfileFactory(storeProvider, clientProvider, sessionProvider, tokenProvider);
	}

	public static EpgCoroutineRepository newInstance(EpgService epgService, LiveEventCache liveEventCache, SdDao sdDao, SessionStore sessionStore) {
		return new EpgCoroutineRepository(epgService, liveEventCache, sdDao, sessionStore);
	}

	@Override
	public EpgCoroutineRepository get() {
		return newInstance(storeProvider.get(), clientProvider.get(), sessionProvider.get(), tokenProvider.get());
	}
}
