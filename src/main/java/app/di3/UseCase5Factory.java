/*
 * Supplies a LoginDao by fetching the MyDatabase from its provider on each get() and passing it to
 * AppModule.provideContactDao.
 */
package app.di3;

import app.database.dao.LoginDao;
import com.callarix.android.models.database.MyDatabase;

public final class UseCase5Factory implements dagger.internal.Factory<LoginDao> {
  private final AppModule component;

  /**
   * The database is not requested when the factory is constructed, only when get() runs.
   */
  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public UseCase5Factory(AppModule component, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LoginDao get() {
    return provideUseCase5(component, databaseProvider.get());
  }

  public static UseCase5Factory create(AppModule component,
      javax.inject.Provider<MyDatabase> databaseProvider) {
    return new UseCase5Factory(component, databaseProvider);
  }

  public static LoginDao provideUseCase5(AppModule instance, MyDatabase database) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so no
    // null LoginDao is ever injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideContactDao(database));
  }
}
