/*
 * Supplies a StbMetadataDao through AppModule.provideLogDao, fed with a MyDatabase from the
 * provider. The database is only requested inside get, once per call, and nothing is cached here.
 */
package app.di3;

import app.database.dao.StbMetadataDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaoTFactory implements Factory<StbMetadataDao> {
  private final AppModule module;

  private final Provider<MyDatabase> databaseProvider;

  public DaoTFactory(AppModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DaoTFactory create(AppModule module, Provider<MyDatabase> databaseProvider) {
    return new DaoTFactory(module, databaseProvider);
  }

  public static StbMetadataDao provideInstance(AppModule module, MyDatabase database) {
    // checkNotNullFromProvides turns a null result from provideLogDao into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLogDao(database));
  }

  @Override
  public StbMetadataDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
