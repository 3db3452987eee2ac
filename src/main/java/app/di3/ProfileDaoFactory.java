/*
 * Supplies a MenuDao by passing the current MyDatabase to AppModule.provideFeatureDao, through the
 * static provideProfileDao that get() also uses.
 */
package app.di3;

import app.database.dao.MenuDao;
import com.callarix.android.models.database.MyDatabase;

public final class ProfileDaoFactory implements dagger.internal.Factory<MenuDao> {
  private final AppModule module;

  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public ProfileDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MenuDao get() {
    // MyDatabase is read on each call, and this factory keeps no DAO.
    return provideProfileDao(module, databaseProvider.get());
  }

  public static ProfileDaoFactory create(AppModule module,
      javax.inject.Provider<MyDatabase> databaseProvider) {
    return new ProfileDaoFactory(module, databaseProvider);
  }

  public static MenuDao provideProfileDao(AppModule instance, MyDatabase database) {
    // A null DAO from provideFeatureDao throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFeatureDao(database));
  }
}
