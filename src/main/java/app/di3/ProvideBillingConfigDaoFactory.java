package app.di3;

import app.database.dao.VoucherInfoDao;

import com.callarix.android.models.database.MyDatabase;

/**
 * Supplies VoucherInfoDao through AppModule.provideBillingConfigDao, which returns getDao1 of the
 * MyDatabase taken from databaseProvider. Nothing is cached between calls.
 */
public final class ProvideBillingConfigDaoFactory implements q8.e_2<VoucherInfoDao> {
  private final AppModule module;
  private final q8.i_2<MyDatabase> databaseProvider;

  public ProvideBillingConfigDaoFactory(AppModule module, q8.i_2<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideBillingConfigDaoFactory create(AppModule module,
      q8.i_2<MyDatabase> databaseProvider) {
    return new ProvideBillingConfigDaoFactory(module, databaseProvider);
  }

  public static VoucherInfoDao provideInstance(AppModule module, MyDatabase database) {
    return q8.h_2.e(module.provideBillingConfigDao(database));
  }

  @Override
  public VoucherInfoDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
