/*
 * Supplies a ScheduledSeasonDao by passing a MyDatabase from the provider to
 * AppModule.provideSubscriptionDao. The static provideInstance skips the provider for callers that
 * already hold a database, and get resolves a database on each call.
 */
package app.di3;

import app.database.dao.ScheduledSeasonDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaoUFactory implements Factory<ScheduledSeasonDao> {
  private final AppModule module;

  private final Provider<MyDatabase> databaseProvider;

  public DaoUFactory(AppModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DaoUFactory create(AppModule module, Provider<MyDatabase> databaseProvider) {
    return new DaoUFactory(module, databaseProvider);
  }

  public static ScheduledSeasonDao provideInstance(AppModule module, MyDatabase database) {
    // A null from provideSubscriptionDao throws NullPointerException here, so a null DAO is never
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionDao(database));
  }

  @Override
  public ScheduledSeasonDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
