package app.di3;

import app.database.dao.SdDao;
import com.callarix.android.models.database.MyDatabase;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies SdDao through AppModule.provideTariffDao, using the MyDatabase from databaseProvider.
 */
public final class DaoSFactory implements e_2<SdDao> {
  private final AppModule module;

  private final i_2<MyDatabase> databaseProvider;

  public DaoSFactory(AppModule module, i_2<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DaoSFactory create(AppModule module, i_2<MyDatabase> databaseProvider) {
    return new DaoSFactory(module, databaseProvider);
  }

  /**
   * Static, so it works with a ready MyDatabase and needs no factory instance.
   */
  public static SdDao provideInstance(AppModule module, MyDatabase database) {
    return h_2.e(module.provideTariffDao(database));
  }

  /**
   * Fetches the database on every call; nothing is cached here.
   */
  @Override
  public SdDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
