/*
 * Supplies a SeasonDao by handing a MyDatabase from the provider to AppModule.provideStorageDao.
 * The constructor and create just store references, and each get resolves the database again and
 * calls the module again.
 */
package app.di3;

import app.database.dao.SeasonDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaoXFactory implements Factory<SeasonDao> {
  private final AppModule module;

  private final Provider<MyDatabase> databaseProvider;

  public DaoXFactory(AppModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DaoXFactory create(AppModule module, Provider<MyDatabase> databaseProvider) {
    return new DaoXFactory(module, databaseProvider);
  }

  public static SeasonDao provideInstance(AppModule module, MyDatabase database) {
    // A null from provideStorageDao becomes a NullPointerException here rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideStorageDao(database));
  }

  @Override
  public SeasonDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
