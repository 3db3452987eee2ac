/*
 * Each get() pulls a MyDatabase from its provider and passes it to the module, keeping nothing
 * between calls. The static create() wraps a module and provider, and the static
 * provideDeviceIdDao turns a null from the module into a NullPointerException through
 * checkNotNullFromProvides.
 */
package app.di;

import app.database.DeviceIdDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies DeviceIdDao through AppModule.provideDeviceIdDao.
 */
public final class DeviceIdDaoFactory implements Factory<DeviceIdDao> {
  private final AppModule appModule;

  private final Provider<MyDatabase> databaseProvider;

  public DeviceIdDaoFactory(AppModule appModule, Provider<MyDatabase> databaseProvider) {
    this.appModule = appModule;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DeviceIdDao get() {
    return provideDeviceIdDao(appModule, databaseProvider.get());
  }

  public static DeviceIdDaoFactory create(AppModule appModule,
      Provider<MyDatabase> databaseProvider) {
    return new DeviceIdDaoFactory(appModule, databaseProvider);
  }

  public static DeviceIdDao provideDeviceIdDao(AppModule instance, MyDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceIdDao(database));
  }
}
