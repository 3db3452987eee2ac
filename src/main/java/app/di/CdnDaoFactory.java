package app.di;

import app.database.CdnDao;
import com.callarix.android.models.database.MyDatabase;

/**
 * Gets CdnDao from the database provider. The database is resolved at each get() and passed to the
 * AppComponent instance.
 */
public final class CdnDaoFactory implements dagger.internal.Factory<CdnDao> {
  private final AppComponent module;

  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public CdnDaoFactory(AppComponent module, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CdnDao get() {
    return provideCdnDao(module, databaseProvider.get());
  }

  public static CdnDaoFactory create(AppComponent module, javax.inject.Provider<MyDatabase> databaseProvider) {
    return new CdnDaoFactory(module, databaseProvider);
  }

  public static CdnDao provideCdnDao(AppComponent instance, MyDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCdnDao(database));
  }
}
