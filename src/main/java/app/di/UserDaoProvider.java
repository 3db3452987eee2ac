package app.di;

import app.database.TagDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TagDao, which AppComponent obtains from MyDatabase.
 */
public final class UserDaoProvider implements Factory<TagDao> {
  private final AppComponent module;

  private final Provider<MyDatabase> provider;

  public UserDaoProvider(AppComponent module, Provider<MyDatabase> provider) {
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

  public static UserDaoProvider create(AppComponent module, Provider<MyDatabase> provider) {
    return new UserDaoProvider(module, provider);
  }

  public static TagDao provideUserDao(AppComponent module, MyDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideTagDao( database));
  }
}
