/*
 * Supplies a ProfileDao by fetching the MyDatabase from its provider on each get() and passing it
 * to AppModule.provideInvoiceDao.
 */
package app.di3;

import app.database.dao.ProfileDao;
import com.callarix.android.models.database.MyDatabase;

public final class UseCase6Factory implements dagger.internal.Factory<ProfileDao> {
  private final AppModule component;

  /**
   * Holding the provider rather than a database means each get() obtains it anew from the
   * provider.
   */
  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public UseCase6Factory(AppModule component, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProfileDao get() {
    return provideUseCase6(component, databaseProvider.get());
  }

  public static UseCase6Factory create(AppModule component,
      javax.inject.Provider<MyDatabase> databaseProvider) {
    return new UseCase6Factory(component, databaseProvider);
  }

  public static ProfileDao provideUseCase6(AppModule instance, MyDatabase database) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so no
    // null ProfileDao is ever injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInvoiceDao(database));
  }
}
