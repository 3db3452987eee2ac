/*
 * Supplies an AutologinDao. get() pulls MyDatabase from its provider at call time, never at
 * construction, and hands it to provideAutologinDao, which asks AppModule for the DAO. No instance
 * is stored between calls.
 */
package app.di;

import app.database.AutologinDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AutologinDao, which AppModule obtains from MyDatabase.
 */
public final class AutologinDaoFactory implements Factory<AutologinDao> {
  private final AppModule module;

  private final Provider<MyDatabase> provider;

  public AutologinDaoFactory(AppModule module, Provider<MyDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AutologinDao get() {
    return provideAutologinDao(module, provider.get());
  }

  public static AutologinDaoFactory create(AppModule module, Provider<MyDatabase> provider) {
    return new AutologinDaoFactory(module, provider);
  }

  public static AutologinDao provideAutologinDao(AppModule module, MyDatabase database) {
    // Can be called directly with a resolved database. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAutologinDao( database));
  }
}
