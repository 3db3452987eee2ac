package app.di;

import app.database.ProfileDao;
import com.callarix.android.models.database.MyDatabase;
import ig.e_2;
import ig.h_2;
import mg.a_2;

/**
 * Factory for ProfileDao, which AppComponent obtains from MyDatabase.
 */
public final class CacheDaoProvider implements e_2<ProfileDao> {
  private final AppComponent module;

  private final a_2<MyDatabase> provider;

  public CacheDaoProvider(AppComponent module, a_2<MyDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call resolves the database and asks the module for the DAO again.
   */
  @Override
  public ProfileDao get() {
    return provideCacheDao(module, provider.get());
  }

  public static CacheDaoProvider create(AppComponent module, a_2<MyDatabase> provider) {
    return new CacheDaoProvider(module, provider);
  }

  public static ProfileDao provideCacheDao(AppComponent module, MyDatabase database) {
    return h_2.e(module.provideProfileDao( database));
  }
}
