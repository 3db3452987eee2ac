package app.repository;

import app.database.OfflineDao;

import mg.a_2;

/**
 * Each get() builds a new OfflineService around the resolved DAO.
 */
public final class OfflineServiceFactory implements ig.e_2<OfflineService> {
    private final a_2<OfflineDao> daoProvider;

    public OfflineServiceFactory(a_2<OfflineDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public OfflineService get() {
        return newInstance(daoProvider.get());
    }

    public static OfflineServiceFactory create(a_2<OfflineDao> daoProvider) {
        return new OfflineServiceFactory(daoProvider);
    }

    public static OfflineService newInstance(OfflineDao dao) {
        return new OfflineService(dao);
    }
}
