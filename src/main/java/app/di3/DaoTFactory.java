package app.di3;

import app.database.dao.StbMetadataDao;
import com.callarix.android.models.database.MyDatabase;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies StbMetadataDao through AppModule.provideLogDao, using the MyDatabase from
 * databaseProvider.
 */
public final class DaoTFactory implements e_2<StbMetadataDao> {
  private final AppModule module;

  private final i_2<MyDatabase> databaseProvider;

  public DaoTFactory(AppModule module, i_2<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DaoTFactory create(AppModule module, i_2<MyDatabase> databaseProvider) {
    return new DaoTFactory(module, databaseProvider);
  }

  /**
   * Static, so it works with a ready MyDatabase and needs no factory instance.
   */
  public static StbMetadataDao provideInstance(AppModule module, MyDatabase database) {
    return h_2.e(module.provideLogDao(database));
  }

  /**
   * Fetches the database on every call; nothing is cached here.
   */
  @Override
  public StbMetadataDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
