package app.di3;

import app.database.dao.StorageConfigDao;

import com.callarix.android.models.database.MyDatabase;

/**
 * Supplies StorageConfigDao through AppModule.provideStorageConfigDao, which returns getDao2 of
 * the MyDatabase taken from databaseProvider. The database is fetched on every call.
 */
public final class ProvideStorageConfigDaoFactory implements q8.e_2<StorageConfigDao> {
  private final AppModule module;
  private final q8.i_2<MyDatabase> databaseProvider;

  public ProvideStorageConfigDaoFactory(AppModule module, q8.i_2<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideStorageConfigDaoFactory create(AppModule module,
      q8.i_2<MyDatabase> databaseProvider) {
    return new ProvideStorageConfigDaoFactory(module, databaseProvider);
  }

  public static StorageConfigDao provideInstance(AppModule module, MyDatabase database) {
    return q8.h_2.e(module.provideStorageConfigDao(database));
  }

  @Override
  public StorageConfigDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
