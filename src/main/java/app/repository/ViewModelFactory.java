package app.repository;

import app.api2.CfgMenuApi;
import app.database.CfgMenuDao;
import app.database.SdDao;
import app.database.SessionStore;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Builds a CfgMenuRepository, not a view model. Every get() constructs a new repository from the
 * four providers.
 */
public final class ViewModelFactory implements Factory<CfgMenuRepository> {
	private final Provider<CfgMenuApi> storeProvider;

	private final Provider<CfgMenuDao> settingsProvider;

	private final Provider<SessionStore> tokenProvider;

	/**
	 * sessionProvider supplies the SdDao and tokenProvider supplies the SessionStore. The
	 * constructor order is api, menu DAO, session store, SdDao.
	 */
	private final Provider<SdDao> sessionProvider;

	public ViewModelFactory(Provider<CfgMenuApi> storeProvider, Provider<CfgMenuDao> settingsProvider, Provider<SessionStore> tokenProvider, Provider<SdDao> sessionProvider) {
		this.storeProvider = storeProvider;
		this.settingsProvider = settingsProvider;
		this.tokenProvider = tokenProvider;
		this.sessionProvider = sessionProvider;
	}

	public static ViewModelFactory create(Provider<CfgMenuApi> storeProvider, Provider<CfgMenuDao> settingsProvider, Provider<SessionStore> tokenProvider, Provider<SdDao> sessionProvider) {
		return new ViewModelFactory(storeProvider, settingsProvider, tokenProvider, sessionProvider);
	}

	public static CfgMenuRepository newInstance(CfgMenuApi cfgMenuApi, CfgMenuDao cfgMenuDao, SessionStore sessionStore, SdDao sdDao) {
		return new CfgMenuRepository(cfgMenuApi, cfgMenuDao, sessionStore, sdDao);
	}

	@Override
	public CfgMenuRepository get() {
		return newInstance(storeProvider.get(), settingsProvider.get(), tokenProvider.get(), sessionProvider.get());
	}
}
