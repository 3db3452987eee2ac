/*
 * Supplies AudioSubtitleDao on each get by reading MyDatabase from databaseProvider and passing it
 * to AppModule.provideChannelDao, which returns the database's getDao3 result.
 */
package app.di3;

import app.database.dao.AudioSubtitleDao;

import com.callarix.android.models.database.MyDatabase;

public final class ProvideDatabaseServiceFactory implements dagger.internal.Factory<AudioSubtitleDao> {
  private final AppModule module;
  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public ProvideDatabaseServiceFactory(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideDatabaseServiceFactory create(AppModule module,
      javax.inject.Provider<MyDatabase> databaseProvider) {
    return new ProvideDatabaseServiceFactory(module, databaseProvider);
  }

  /**
   * Static route for a caller that already has the database; checkNotNullFromProvides throws
   * NullPointerException rather than let a null DAO through.
   */
  public static AudioSubtitleDao provideInstance(AppModule module, MyDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideChannelDao(database));
  }

  @Override
  public AudioSubtitleDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
