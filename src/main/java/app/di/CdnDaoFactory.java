package app.di;

import app.database.CdnDao;
import com.callarix.android.models.database.MyDatabase;

/**
 * Gets CdnDao from the database provider. The database is resolved at each get() and passed to the
 * AppModule instance.
 */
public final class CdnDaoFactory implements dagger.internal.Factory<CdnDao> {
  private final AppModule module;

  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public CdnDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CdnDao get() {
    return provideCdnDao(module, databaseProvider.get());
  }

  public static CdnDaoFactory create(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    return new CdnDaoFactory(module, databaseProvider);
  }

  public static CdnDao provideCdnDao(AppModule instance, MyDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCdnDao(database));
  }
}
