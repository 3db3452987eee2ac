/*
 * Supplies VoucherInfoDao on each get by reading MyDatabase from databaseProvider and passing it
 * to AppModule.provideBillingConfigDao, which returns the database's getDao1 result.
 */
package app.di3;

import app.database.dao.VoucherInfoDao;

import com.callarix.android.models.database.MyDatabase;

public final class ProvideBillingConfigDaoFactory implements dagger.internal.Factory<VoucherInfoDao> {
  private final AppModule module;
  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public ProvideBillingConfigDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideBillingConfigDaoFactory create(AppModule module,
      javax.inject.Provider<MyDatabase> databaseProvider) {
    return new ProvideBillingConfigDaoFactory(module, databaseProvider);
  }

  /**
   * Static route for callers holding a database already; checkNotNullFromProvides turns a null DAO
   * from the module into a NullPointerException instead of returning it.
   */
  public static VoucherInfoDao provideInstance(AppModule module, MyDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBillingConfigDao(database));
  }

  @Override
  public VoucherInfoDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
