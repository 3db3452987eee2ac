package app.di3;

import app.database.dao.OfflineDao;
import com.callarix.android.models.database.MyDatabase;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;

/**
 * Supplies OfflineDao from AppModule.provideBillingDao, which takes the MyDatabase from the
 * provider; trace it by the returned type.
 */
public final class UseCase7Factory implements Factory<OfflineDao> {
  private final AppModule component;

  private final Provider<MyDatabase> databaseProvider;

  public UseCase7Factory(AppModule component, Provider<MyDatabase> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Reads the database provider on every call.
   */
  @Override
  public OfflineDao get() {
    return provideUseCase7(component, databaseProvider.get());
  }

  public static UseCase7Factory create(AppModule component,
      Provider<MyDatabase> databaseProvider) {
    return new UseCase7Factory(component, databaseProvider);
  }

  public static OfflineDao provideUseCase7(AppModule instance, MyDatabase database) {
    return Preconditions.e(instance.provideBillingDao(database));
  }
}
