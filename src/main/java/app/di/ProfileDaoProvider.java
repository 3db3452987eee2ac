package app.di;

import app.database.AutologinDao;
import com.callarix.android.models.database.MyDatabase;
import ig.e_2;
import ig.h_2;
import mg.a_2;

/**
 * Factory for AutologinDao from MyDatabase. ProfileDao itself comes from CacheDaoProvider.
 */
public final class ProfileDaoProvider implements e_2<AutologinDao> {
  private final AppComponent module;

  private final a_2<MyDatabase> provider;

  public ProfileDaoProvider(AppComponent module, a_2<MyDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call resolves the database and asks the module for the DAO again.
   */
  @Override
  public AutologinDao get() {
    return provideProfileDao(module, provider.get());
  }

  public static ProfileDaoProvider create(AppComponent module, a_2<MyDatabase> provider) {
    return new ProfileDaoProvider(module, provider);
  }

  public static AutologinDao provideProfileDao(AppComponent module, MyDatabase database) {
    return h_2.e(module.provideAutologinDao( database));
  }
}
