/*
 * Supplies a RecordingDao by passing a MyDatabase from the provider to AppModule.provideStatsDao.
 * The database is requested only when get runs, once per call, and the static provideInstance
 * serves callers that already hold one.
 */
package app.di3;

import app.database.dao.RecordingDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseBindingFactory implements Factory<RecordingDao> {
  private final AppModule module;

  private final Provider<MyDatabase> databaseProvider;

  public DatabaseBindingFactory(AppModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseBindingFactory create(AppModule module,
      Provider<MyDatabase> databaseProvider) {
    return new DatabaseBindingFactory(module, databaseProvider);
  }

  public static RecordingDao provideInstance(AppModule module, MyDatabase database) {
    // checkNotNullFromProvides makes a null result from provideStatsDao throw
    // NullPointerException, so get never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideStatsDao(database));
  }

  @Override
  public RecordingDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
