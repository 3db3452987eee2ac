package app.repository;

import app.api2.CfgMenuApi;
import app.database.CfgMenuDao;
import app.database.SdDao;
import app.database.SessionStore;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Builds a CfgMenuRepository. Every get() constructs a new repository from the
 * four providers.
 */
public final class CfgMenuRepositoryFactory implements Factory<CfgMenuRepository> {
	private final Provider<CfgMenuApi> cfgMenuApiProvider;

	private final Provider<CfgMenuDao> cfgMenuDaoProvider;

	private final Provider<SessionStore> sessionStoreProvider;

	/**
	 * The constructor order is api, menu DAO, session store, SdDao.
	 */
	private final Provider<SdDao> sdDaoProvider;

	public CfgMenuRepositoryFactory(Provider<CfgMenuApi> cfgMenuApiProvider, Provider<CfgMenuDao> cfgMenuDaoProvider, Provider<SessionStore> sessionStoreProvider, Provider<SdDao> sdDaoProvider) {
		this.cfgMenuApiProvider = cfgMenuApiProvider;
		this.cfgMenuDaoProvider = cfgMenuDaoProvider;
		this.sessionStoreProvider = sessionStoreProvider;
		this.sdDaoProvider = sdDaoProvider;
	}

	public static CfgMenuRepositoryFactory create(Provider<CfgMenuApi> cfgMenuApiProvider, Provider<CfgMenuDao> cfgMenuDaoProvider, Provider<SessionStore> sessionStoreProvider, Provider<SdDao> sdDaoProvider) {
		return new CfgMenuRepositoryFactory(cfgMenuApiProvider, cfgMenuDaoProvider, sessionStoreProvider, sdDaoProvider);
	}

	public static CfgMenuRepository newInstance(CfgMenuApi cfgMenuApi, CfgMenuDao cfgMenuDao, SessionStore sessionStore, SdDao sdDao) {
		return new CfgMenuRepository(cfgMenuApi, cfgMenuDao, sessionStore, sdDao);
	}

	@Override
	public CfgMenuRepository get() {
		return newInstance(cfgMenuApiProvider.get(), cfgMenuDaoProvider.get(), sessionStoreProvider.get(), sdDaoProvider.get());
	}
}
