/*
 * Supplies OfflineRepository objects from a single OfflineDao provider. get() resolves the DAO and
 * passes it to newInstance, which runs the constructor.
 */
package app.repository;

import app.database.dao.OfflineDao;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class OfflineRepositoryProvider implements Factory<OfflineRepository> {
  private final Provider<OfflineDao> offlineDaoProvider;

  public OfflineRepositoryProvider(Provider<OfflineDao> offlineDaoProvider) {
    this.offlineDaoProvider = offlineDaoProvider;
  }

  public static OfflineRepositoryProvider create(Provider<OfflineDao> offlineDaoProvider) {
    return new OfflineRepositoryProvider(offlineDaoProvider);
  }

  public static OfflineRepository newInstance(OfflineDao offlineDao) {
    return new OfflineRepository(offlineDao);
  }

  @Override
  public OfflineRepository get() {
    // A new OfflineRepository is created on every call.
    return newInstance(offlineDaoProvider.get());
  }
}
