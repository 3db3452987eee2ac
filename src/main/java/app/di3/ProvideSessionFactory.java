package app.di3;

import app.database.dao.AutologinDao;

import com.callarix.android.models.database.MyDatabase;

/**
 * Supplies AutologinDao through AppModule.provideDeviceDao, which returns getDao4 of the
 * MyDatabase taken from databaseProvider. The database is read on every call.
 */
public final class ProvideSessionFactory implements q8.e_2<AutologinDao> {
  private final AppModule module;
  private final q8.i_2<MyDatabase> databaseProvider;

  public ProvideSessionFactory(AppModule module, q8.i_2<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideSessionFactory create(AppModule module,
      q8.i_2<MyDatabase> databaseProvider) {
    return new ProvideSessionFactory(module, databaseProvider);
  }

  public static AutologinDao provideInstance(AppModule module, MyDatabase database) {
    return q8.h_2.e(module.provideDeviceDao(database));
  }

  @Override
  public AutologinDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
