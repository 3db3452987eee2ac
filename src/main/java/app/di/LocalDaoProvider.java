package app.di;

import app.database.UserStore;
import com.callarix.android.models.database.MyDatabase;
import ig.e_2;
import ig.h_2;
import mg.a_2;

/**
 * Factory for UserStore, which AppComponent obtains from MyDatabase.
 */
public final class LocalDaoProvider implements e_2<UserStore> {
  private final AppComponent module;

  private final a_2<MyDatabase> provider;

  public LocalDaoProvider(AppComponent module, a_2<MyDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call resolves the database and asks the module for the store again.
   */
  @Override
  public UserStore get() {
    return provideLocalDao(module, provider.get());
  }

  public static LocalDaoProvider create(AppComponent module, a_2<MyDatabase> provider) {
    return new LocalDaoProvider(module, provider);
  }

  public static UserStore provideLocalDao(AppComponent module, MyDatabase database) {
    return h_2.e(module.provideUserStore( database));
  }
}
