package app.di3;

import app.database.dao.SearcherDao;
import com.callarix.android.models.database.MyDatabase;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies SearcherDao through AppModule.provideUsageDao, using the MyDatabase from
 * databaseProvider.
 */
public final class DaoVFactory implements e_2<SearcherDao> {
  private final AppModule module;

  private final i_2<MyDatabase> databaseProvider;

  public DaoVFactory(AppModule module, i_2<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DaoVFactory create(AppModule module, i_2<MyDatabase> databaseProvider) {
    return new DaoVFactory(module, databaseProvider);
  }

  /**
   * Static, so it works with a ready MyDatabase and needs no factory instance.
   */
  public static SearcherDao provideInstance(AppModule module, MyDatabase database) {
    return h_2.e(module.provideUsageDao(database));
  }

  /**
   * Fetches the database on every call; nothing is cached here.
   */
  @Override
  public SearcherDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
