package app.di3;

import app.database.dao.SessionDao;

import com.callarix.android.models.database.MyDatabase;

/**
 * Supplies SessionDao through AppModule.provideRoamingDao, which returns getDao26 of the
 * MyDatabase taken from databaseProvider.
 */
public final class ProvideRoamingDaoFactory implements q8.e_2<SessionDao> {
  private final AppModule module;
  private final q8.i_2<MyDatabase> databaseProvider;

  public ProvideRoamingDaoFactory(AppModule module, q8.i_2<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideRoamingDaoFactory create(AppModule module, q8.i_2<MyDatabase> databaseProvider) {
    return new ProvideRoamingDaoFactory(module, databaseProvider);
  }

  public static SessionDao provideInstance(AppModule module, MyDatabase database) {
    return q8.h_2.e(module.provideRoamingDao(database));
  }

  @Override
  public SessionDao get() {
    // The database is fetched from its provider on every call, and this factory keeps no DAO of
    // its own.
    return provideInstance(module, this.databaseProvider.get());
  }
}
