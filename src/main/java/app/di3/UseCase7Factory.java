/*
 * Supplies an OfflineDao by fetching the MyDatabase from its provider on each get() and passing it
 * to AppModule.provideBillingDao.
 */
package app.di3;

import app.database.dao.OfflineDao;
import com.callarix.android.models.database.MyDatabase;

public final class UseCase7Factory implements dagger.internal.Factory<OfflineDao> {
  private final AppModule component;

  /**
   * The constructor keeps only this provider; no database is requested until get() runs.
   */
  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public UseCase7Factory(AppModule component, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OfflineDao get() {
    return provideUseCase7(component, databaseProvider.get());
  }

  public static UseCase7Factory create(AppModule component,
      javax.inject.Provider<MyDatabase> databaseProvider) {
    return new UseCase7Factory(component, databaseProvider);
  }

  public static OfflineDao provideUseCase7(AppModule instance, MyDatabase database) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so no
    // null OfflineDao is ever injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBillingDao(database));
  }
}
