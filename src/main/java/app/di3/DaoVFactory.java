/*
 * Supplies a SearcherDao from AppModule.provideUsageDao, using a MyDatabase from the provider. The
 * database is fetched lazily, only when get is called, and every get call repeats the lookup and
 * the module call.
 */
package app.di3;

import app.database.dao.SearcherDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaoVFactory implements Factory<SearcherDao> {
  private final AppModule module;

  private final Provider<MyDatabase> databaseProvider;

  public DaoVFactory(AppModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DaoVFactory create(AppModule module, Provider<MyDatabase> databaseProvider) {
    return new DaoVFactory(module, databaseProvider);
  }

  public static SearcherDao provideInstance(AppModule module, MyDatabase database) {
    // checkNotNullFromProvides throws NullPointerException if provideUsageDao returns null.
    return Preconditions.checkNotNullFromProvides(module.provideUsageDao(database));
  }

  @Override
  public SearcherDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
