package app.di3;

import app.database.dao.InitDataDao;
import com.callarix.android.models.database.MyDatabase;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;

/**
 * Supplies InitDataDao from AppModule.provideProfileDao; the ProfileDao type itself comes from
 * UseCase6Factory, so trace by returned type.
 */
public final class UseCase4Factory implements Factory<InitDataDao> {
  private final AppModule component;

  private final Provider<MyDatabase> databaseProvider;

  public UseCase4Factory(AppModule component, Provider<MyDatabase> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Reads the database provider on every call.
   */
  @Override
  public InitDataDao get() {
    return provideUseCase4(component, databaseProvider.get());
  }

  public static UseCase4Factory create(AppModule component,
      Provider<MyDatabase> databaseProvider) {
    return new UseCase4Factory(component, databaseProvider);
  }

  public static InitDataDao provideUseCase4(AppModule instance, MyDatabase database) {
    return Preconditions.e(instance.provideProfileDao(database));
  }
}
