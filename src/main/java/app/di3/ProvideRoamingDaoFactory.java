/*
 * Supplies SessionDao on each get by passing MyDatabase from databaseProvider to
 * AppModule.provideRoamingDao, which returns getDao26; ProvideSyncUseCaseFactory takes this type.
 */
package app.di3;

import app.database.dao.SessionDao;

import com.callarix.android.models.database.MyDatabase;

public final class ProvideRoamingDaoFactory implements dagger.internal.Factory<SessionDao> {
  private final AppModule module;
  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public ProvideRoamingDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideRoamingDaoFactory create(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    return new ProvideRoamingDaoFactory(module, databaseProvider);
  }

  /**
   * Static route for a caller holding the database; checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static SessionDao provideInstance(AppModule module, MyDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRoamingDao(database));
  }

  @Override
  public SessionDao get() {
    return provideInstance(module, this.databaseProvider.get());
  }
}
