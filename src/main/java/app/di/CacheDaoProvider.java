package app.di;

import app.database.ProfileDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for ProfileDao, which AppComponent obtains from MyDatabase.
 */
public final class CacheDaoProvider implements Factory<ProfileDao> {
  private final AppComponent module;

  private final Provider<MyDatabase> provider;

  public CacheDaoProvider(AppComponent module, Provider<MyDatabase> provider) {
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

  public static CacheDaoProvider create(AppComponent module, Provider<MyDatabase> provider) {
    return new CacheDaoProvider(module, provider);
  }

  public static ProfileDao provideCacheDao(AppComponent module, MyDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideProfileDao( database));
  }
}
