/*
 * Supplies DeviceIdStore by handing the MyDatabase from its provider to
 * AppModule.provideStatusDao, failing with NullPointerException if that returns null.
 */
package app.di3;

import app.database.dao.DeviceIdStore;

import com.callarix.android.models.database.MyDatabase;

import dagger.internal.Provider;

public final class DaoFactory implements dagger.internal.Factory<DeviceIdStore> {
  private final AppModule module;

  private final Provider<MyDatabase> databaseProvider;

  public DaoFactory(AppModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DeviceIdStore get() {
    // Each call asks databaseProvider again; the stores obtained share one database only if that
    // provider returns the same instance each time.
    return provide(module, databaseProvider.get());
  }

  public static DaoFactory create(AppModule module, Provider<MyDatabase> databaseProvider) {
    return new DaoFactory(module, databaseProvider);
  }

  public static DeviceIdStore provide(AppModule instance, MyDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStatusDao(database));
  }
}
