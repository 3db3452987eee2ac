package app.di3;

import app.database.dao.ScheduledSeasonDao;
import com.callarix.android.models.database.MyDatabase;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies ScheduledSeasonDao through AppModule.provideSubscriptionDao, using the MyDatabase from
 * databaseProvider.
 */
public final class DaoUFactory implements e_2<ScheduledSeasonDao> {
  private final AppModule module;

  private final i_2<MyDatabase> databaseProvider;

  public DaoUFactory(AppModule module, i_2<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DaoUFactory create(AppModule module, i_2<MyDatabase> databaseProvider) {
    return new DaoUFactory(module, databaseProvider);
  }

  /**
   * Static, so it works with a ready MyDatabase and needs no factory instance.
   */
  public static ScheduledSeasonDao provideInstance(AppModule module, MyDatabase database) {
    return h_2.e(module.provideSubscriptionDao(database));
  }

  /**
   * Fetches the database on every call; nothing is cached here.
   */
  @Override
  public ScheduledSeasonDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
