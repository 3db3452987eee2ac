/*
 * Supplies SettingsDao on each get: MyDatabase comes from databaseProvider and goes to
 * AppModule.provideEventDao, which returns the database's getDao27 result.
 */
package app.di3;

import app.database.dao.SettingsDao;

import com.callarix.android.models.database.MyDatabase;

public final class ProvideEventDaoFactory implements dagger.internal.Factory<SettingsDao> {
  private final AppModule module;
  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public ProvideEventDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideEventDaoFactory create(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    return new ProvideEventDaoFactory(module, databaseProvider);
  }

  /**
   * Usable directly with a database in hand; a null DAO from the module makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static SettingsDao provideInstance(AppModule module, MyDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEventDao(database));
  }

  @Override
  public SettingsDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
