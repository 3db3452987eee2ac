package app.di;

import app.database.TagDao;
import com.callarix.android.models.database.MyDatabase;
import ig.e_2;
import ig.h_2;
import mg.a_2;

/**
 * Factory for TagDao, which AppComponent obtains from MyDatabase.
 */
public final class UserDaoProvider implements e_2<TagDao> {
  private final AppComponent module;

  private final a_2<MyDatabase> provider;

  public UserDaoProvider(AppComponent module, a_2<MyDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call resolves the database and asks the module for the DAO again.
   */
  @Override
  public TagDao get() {
    return provideUserDao(module, provider.get());
  }

  public static UserDaoProvider create(AppComponent module, a_2<MyDatabase> provider) {
    return new UserDaoProvider(module, provider);
  }

  public static TagDao provideUserDao(AppComponent module, MyDatabase database) {
    return h_2.e(module.provideTagDao( database));
  }
}
