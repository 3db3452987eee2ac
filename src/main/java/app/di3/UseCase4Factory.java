/*
 * Supplies an InitDataDao by fetching the MyDatabase from its provider on each get() and passing
 * it to AppModule.provideProfileDao.
 */
package app.di3;

import app.database.dao.InitDataDao;
import com.callarix.android.models.database.MyDatabase;

public final class UseCase4Factory implements dagger.internal.Factory<InitDataDao> {
  private final AppModule component;

  /**
   * Only the provider is kept here, so creating the factory requests no database.
   */
  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public UseCase4Factory(AppModule component, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InitDataDao get() {
    return provideUseCase4(component, databaseProvider.get());
  }

  public static UseCase4Factory create(AppModule component,
      javax.inject.Provider<MyDatabase> databaseProvider) {
    return new UseCase4Factory(component, databaseProvider);
  }

  public static InitDataDao provideUseCase4(AppModule instance, MyDatabase database) {
    // A null from the module throws NullPointerException before it can reach consumers such as
    // SessionManagerFactory's useCase4Provider.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProfileDao(database));
  }
}
