/*
 * Supplies StorageConfigDao on each get by passing MyDatabase from databaseProvider to
 * AppModule.provideStorageConfigDao, which returns getDao2; WatermarkRepository takes this DAO.
 */
package app.di3;

import app.database.dao.StorageConfigDao;

import com.callarix.android.models.database.MyDatabase;

public final class ProvideStorageConfigDaoFactory implements dagger.internal.Factory<StorageConfigDao> {
  private final AppModule module;
  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public ProvideStorageConfigDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideStorageConfigDaoFactory create(AppModule module,
      javax.inject.Provider<MyDatabase> databaseProvider) {
    return new ProvideStorageConfigDaoFactory(module, databaseProvider);
  }

  /**
   * Static route for a caller holding a database already; checkNotNullFromProvides turns a null
   * DAO into a NullPointerException.
   */
  public static StorageConfigDao provideInstance(AppModule module, MyDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStorageConfigDao(database));
  }

  @Override
  public StorageConfigDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
