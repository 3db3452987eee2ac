package app.di3;

import app.database.dao.SettingsDao;

import com.callarix.android.models.database.MyDatabase;

/**
 * Supplies SettingsDao through AppModule.provideEventDao, which returns getDao27 of the MyDatabase
 * read from databaseProvider on every call.
 */
public final class ProvideEventDaoFactory implements q8.e_2<SettingsDao> {
  private final AppModule module;
  private final q8.i_2<MyDatabase> databaseProvider;

  public ProvideEventDaoFactory(AppModule module, q8.i_2<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideEventDaoFactory create(AppModule module, q8.i_2<MyDatabase> databaseProvider) {
    return new ProvideEventDaoFactory(module, databaseProvider);
  }

  public static SettingsDao provideInstance(AppModule module, MyDatabase database) {
    return q8.h_2.e(module.provideEventDao(database));
  }

  @Override
  public SettingsDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
