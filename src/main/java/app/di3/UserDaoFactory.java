/*
 * Supplies a CommonValuesDao by passing the current MyDatabase to AppModule.provideAppDao, through
 * the static provideUserDao that get() also uses.
 */
package app.di3;

import app.database.dao.CommonValuesDao;
import com.callarix.android.models.database.MyDatabase;

public final class UserDaoFactory implements dagger.internal.Factory<CommonValuesDao> {
  private final AppModule module;

  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public UserDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CommonValuesDao get() {
    // MyDatabase is read on every call, and this factory keeps no DAO.
    return provideUserDao(module, databaseProvider.get());
  }

  public static UserDaoFactory create(AppModule module,
      javax.inject.Provider<MyDatabase> databaseProvider) {
    return new UserDaoFactory(module, databaseProvider);
  }

  public static CommonValuesDao provideUserDao(AppModule instance, MyDatabase database) {
    // A null DAO from provideAppDao throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppDao(database));
  }
}
