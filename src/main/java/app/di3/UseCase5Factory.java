package app.di3;

import app.database.dao.LoginDao;
import com.callarix.android.models.database.MyDatabase;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;

/**
 * Supplies LoginDao from AppModule.provideContactDao, which takes the MyDatabase from the
 * provider; trace it by the returned type.
 */
public final class UseCase5Factory implements Factory<LoginDao> {
  private final AppModule component;

  private final Provider<MyDatabase> databaseProvider;

  public UseCase5Factory(AppModule component, Provider<MyDatabase> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Reads the database provider on every call.
   */
  @Override
  public LoginDao get() {
    return provideUseCase5(component, databaseProvider.get());
  }

  public static UseCase5Factory create(AppModule component,
      Provider<MyDatabase> databaseProvider) {
    return new UseCase5Factory(component, databaseProvider);
  }

  public static LoginDao provideUseCase5(AppModule instance, MyDatabase database) {
    return Preconditions.e(instance.provideContactDao(database));
  }
}
