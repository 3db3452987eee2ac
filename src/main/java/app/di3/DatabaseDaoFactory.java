/*
 * Supplies a ChannelDao by passing the current MyDatabase to AppModule.provideLocalizationDao,
 * through the static provideChannelDao that get() also uses.
 */
package app.di3;

import app.database.dao.ChannelDao;
import com.callarix.android.models.database.MyDatabase;

public final class DatabaseDaoFactory implements dagger.internal.Factory<ChannelDao> {
  private final AppModule module;

  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public DatabaseDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChannelDao get() {
    // MyDatabase is fetched on each call, so whether callers share one instance depends on how
    // that provider is scoped.
    return provideChannelDao(module, databaseProvider.get());
  }

  public static DatabaseDaoFactory create(AppModule module,
      javax.inject.Provider<MyDatabase> databaseProvider) {
    return new DatabaseDaoFactory(module, databaseProvider);
  }

  public static ChannelDao provideChannelDao(AppModule instance, MyDatabase database) {
    // A null DAO from the module becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLocalizationDao(database));
  }
}
