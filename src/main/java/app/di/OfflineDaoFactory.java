/*
 * Each get() takes a MyDatabase from the provider and asks the module for its OfflineDao, holding
 * no result between calls. create() is the static way to build the factory, and the static
 * provideOfflineDao throws NullPointerException through checkNotNullFromProvides if the module
 * returns null.
 */
package app.di;

import app.database.OfflineDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies OfflineDao through AppModule.provideOfflineDao.
 */
public final class OfflineDaoFactory implements Factory<OfflineDao> {
  private final AppModule appModule;

  private final Provider<MyDatabase> databaseProvider;

  public OfflineDaoFactory(AppModule appModule, Provider<MyDatabase> databaseProvider) {
    this.appModule = appModule;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OfflineDao get() {
    return provideOfflineDao(appModule, databaseProvider.get());
  }

  public static OfflineDaoFactory create(AppModule appModule,
      Provider<MyDatabase> databaseProvider) {
    return new OfflineDaoFactory(appModule, databaseProvider);
  }

  public static OfflineDao provideOfflineDao(AppModule instance, MyDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineDao(database));
  }
}
