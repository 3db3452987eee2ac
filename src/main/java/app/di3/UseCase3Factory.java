/*
 * Supplies a SessionStore by fetching the MyDatabase from its provider on each get() and passing
 * it to AppModule.provideAccountDao.
 */
package app.di3;

import app.database.dao.SessionStore;
import com.callarix.android.models.database.MyDatabase;

public final class UseCase3Factory implements dagger.internal.Factory<SessionStore> {
  private final AppModule component;

  /**
   * The constructor stores only the provider; the database is first requested inside get().
   */
  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public UseCase3Factory(AppModule component, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SessionStore get() {
    return provideUseCase3(component, databaseProvider.get());
  }

  public static UseCase3Factory create(AppModule component,
      javax.inject.Provider<MyDatabase> databaseProvider) {
    return new UseCase3Factory(component, databaseProvider);
  }

  public static SessionStore provideUseCase3(AppModule instance, MyDatabase database) {
    // A null from the module throws NullPointerException before it can reach consumers such as
    // RepositoryFactory's useCase3Provider.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAccountDao(database));
  }
}
