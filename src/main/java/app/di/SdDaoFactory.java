/*
 * Supplies an SdDao from the database provider through AppModule.provideSdDao; several other
 * factories here take SdDao as a dependency.
 */
package app.di;

import app.database.SdDao;
import com.callarix.android.models.database.MyDatabase;

public final class SdDaoFactory implements dagger.internal.Factory<SdDao> {
  private final AppModule module;

  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public SdDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SdDao get() {
    return provideSdDao(module, databaseProvider.get());
  }

  public static SdDaoFactory create(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    return new SdDaoFactory(module, databaseProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if provideSdDao returns null.
   */
  public static SdDao provideSdDao(AppModule instance, MyDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSdDao(database));
  }
}
