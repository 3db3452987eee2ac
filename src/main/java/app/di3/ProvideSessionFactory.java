/*
 * Despite the class name, supplies AutologinDao: each get reads MyDatabase from databaseProvider
 * and hands it to AppModule.provideDeviceDao, which returns getDao4.
 */
package app.di3;

import app.database.dao.AutologinDao;

import com.callarix.android.models.database.MyDatabase;

public final class ProvideSessionFactory implements dagger.internal.Factory<AutologinDao> {
  private final AppModule module;
  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public ProvideSessionFactory(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideSessionFactory create(AppModule module,
      javax.inject.Provider<MyDatabase> databaseProvider) {
    return new ProvideSessionFactory(module, databaseProvider);
  }

  /**
   * Callable without the provider when a database is at hand; a null DAO makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static AutologinDao provideInstance(AppModule module, MyDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeviceDao(database));
  }

  @Override
  public AutologinDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
