package app.di;

import app.database.WatermarkDao;
import com.callarix.android.models.database.MyDatabase;
import ig.e_2;
import ig.h_2;
import mg.a_2;

/**
 * Factory for WatermarkDao, which AppComponent obtains from MyDatabase.
 */
public final class EpgDaoProvider implements e_2<WatermarkDao> {
  private final AppComponent module;

  private final a_2<MyDatabase> provider;

  public EpgDaoProvider(AppComponent module, a_2<MyDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call resolves the database and asks the module for the DAO again.
   */
  @Override
  public WatermarkDao get() {
    return provideEpgDao(module, provider.get());
  }

  public static EpgDaoProvider create(AppComponent module, a_2<MyDatabase> provider) {
    return new EpgDaoProvider(module, provider);
  }

  public static WatermarkDao provideEpgDao(AppComponent module, MyDatabase database) {
    return h_2.e(module.provideWatermarkDao( database));
  }
}
