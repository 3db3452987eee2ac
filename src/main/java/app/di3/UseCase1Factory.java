/*
 * Supplies a FavouritesDao by fetching the MyDatabase from its provider on each get() and handing
 * it to AppModule.provideUserDao.
 */
package app.di3;

import app.database.dao.FavouritesDao;
import com.callarix.android.models.database.MyDatabase;

public final class UseCase1Factory implements dagger.internal.Factory<FavouritesDao> {
  private final AppModule component;

  /**
   * Only the provider is kept, so the database is not requested until get() runs.
   */
  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public UseCase1Factory(AppModule component, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavouritesDao get() {
    return provideUseCase1(component, databaseProvider.get());
  }

  public static UseCase1Factory create(AppModule component,
      javax.inject.Provider<MyDatabase> databaseProvider) {
    return new UseCase1Factory(component, databaseProvider);
  }

  public static FavouritesDao provideUseCase1(AppModule instance, MyDatabase database) {
    // A null from the module throws NullPointerException before it can reach consumers such as
    // RepositoryFactory's useCase1Provider.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUserDao(database));
  }
}
