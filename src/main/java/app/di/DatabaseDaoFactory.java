package app.di;

import app.database.DeviceIdDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies DeviceIdDao despite the generic class name, through AppModule.provideDeviceIdDao.
 */
public final class DatabaseDaoFactory implements Factory<DeviceIdDao> {
  private final AppModule appModule;

  private final Provider<MyDatabase> databaseProvider;

  public DatabaseDaoFactory(AppModule appModule, Provider<MyDatabase> databaseProvider) {
    this.appModule = appModule;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Resolves the database provider on every call.
   */
  @Override
  public DeviceIdDao get() {
    return provideDao(appModule, databaseProvider.get());
  }

  public static DatabaseDaoFactory create(AppModule appModule,
      Provider<MyDatabase> databaseProvider) {
    return new DatabaseDaoFactory(appModule, databaseProvider);
  }

  /**
   * Throws if the module method returns null.
   */
  public static DeviceIdDao provideDao(AppModule instance, MyDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceIdDao(database));
  }
}
