package app.di3;

import app.database.dao.SeasonDao;
import com.callarix.android.models.database.MyDatabase;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies SeasonDao through AppModule.provideStorageDao, using the MyDatabase from
 * databaseProvider.
 */
public final class DaoXFactory implements e_2<SeasonDao> {
  private final AppModule module;

  private final i_2<MyDatabase> databaseProvider;

  public DaoXFactory(AppModule module, i_2<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DaoXFactory create(AppModule module, i_2<MyDatabase> databaseProvider) {
    return new DaoXFactory(module, databaseProvider);
  }

  /**
   * Static, so it works with a ready MyDatabase and needs no factory instance.
   */
  public static SeasonDao provideInstance(AppModule module, MyDatabase database) {
    return h_2.e(module.provideStorageDao(database));
  }

  /**
   * Fetches the database on every call; nothing is cached here.
   */
  @Override
  public SeasonDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
