package app.di3;

import app.database.dao.RecordingDao;
import com.callarix.android.models.database.MyDatabase;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies RecordingDao through AppModule.provideStatsDao, using the MyDatabase from
 * databaseProvider.
 */
public final class DatabaseBindingFactory implements e_2<RecordingDao> {
  private final AppModule module;

  private final i_2<MyDatabase> databaseProvider;

  public DatabaseBindingFactory(AppModule module, i_2<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseBindingFactory create(AppModule module,
      i_2<MyDatabase> databaseProvider) {
    return new DatabaseBindingFactory(module, databaseProvider);
  }

  /**
   * Static, so it works with a ready MyDatabase and needs no factory instance.
   */
  public static RecordingDao provideInstance(AppModule module, MyDatabase database) {
    return h_2.e(module.provideStatsDao(database));
  }

  /**
   * Fetches the database on every call; nothing is cached here.
   */
  @Override
  public RecordingDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
