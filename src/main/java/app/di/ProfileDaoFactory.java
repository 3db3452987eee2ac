/*
 * Supplies a ProfileDao. Each get() resolves MyDatabase from the provider and passes it to
 * provideProfileDao, which asks AppModule for the DAO. The database is only requested inside
 * get(), and nothing is retained.
 */
package app.di;

import app.database.ProfileDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for ProfileDao, which AppModule obtains from MyDatabase.
 */
public final class ProfileDaoFactory implements Factory<ProfileDao> {
  private final AppModule module;

  private final Provider<MyDatabase> provider;

  public ProfileDaoFactory(AppModule module, Provider<MyDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ProfileDao get() {
    return provideProfileDao(module, provider.get());
  }

  public static ProfileDaoFactory create(AppModule module, Provider<MyDatabase> provider) {
    return new ProfileDaoFactory(module, provider);
  }

  public static ProfileDao provideProfileDao(AppModule module, MyDatabase database) {
    // Can be called directly with a resolved database. A null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideProfileDao( database));
  }
}
