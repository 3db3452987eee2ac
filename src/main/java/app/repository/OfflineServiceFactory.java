/*
 * Dagger factory that builds a new OfflineService around the provided DAO on each get.
 */
package app.repository;

import app.database.OfflineDao;

import javax.inject.Provider;
public final class OfflineServiceFactory implements dagger.internal.Factory<OfflineService> {
    private final Provider<OfflineDao> daoProvider;

    public OfflineServiceFactory(Provider<OfflineDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public OfflineService get() {
        // The DAO provider is resolved again on every call.
        return newInstance(daoProvider.get());
    }

    public static OfflineServiceFactory create(Provider<OfflineDao> daoProvider) {
        return new OfflineServiceFactory(daoProvider);
    }

    public static OfflineService newInstance(OfflineDao dao) {
        return new OfflineService(dao);
    }
}
