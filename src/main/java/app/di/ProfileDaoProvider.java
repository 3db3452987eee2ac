package app.di;

import app.database.AutologinDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AutologinDao from MyDatabase. ProfileDao itself comes from CacheDaoProvider.
 */
public final class ProfileDaoProvider implements Factory<AutologinDao> {
  private final AppModule module;

  private final Provider<MyDatabase> provider;

  public ProfileDaoProvider(AppModule module, Provider<MyDatabase> provider) {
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

  public static ProfileDaoProvider create(AppModule module, Provider<MyDatabase> provider) {
    return new ProfileDaoProvider(module, provider);
  }

  public static AutologinDao provideProfileDao(AppModule module, MyDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideAutologinDao( database));
  }
}
