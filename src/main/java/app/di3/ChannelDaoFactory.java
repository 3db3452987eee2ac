/*
 * Supplies a ProgramDao by passing the current MyDatabase to AppModule.provideAddressDao. get()
 * and the static provideProgramDao share that path, and a null DAO is turned into an exception.
 */
package app.di3;

import app.database.dao.ProgramDao;
import com.callarix.android.models.database.MyDatabase;

public final class ChannelDaoFactory implements dagger.internal.Factory<ProgramDao> {
  private final AppModule module;

  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public ChannelDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProgramDao get() {
    // The database provider is read on each call, and this factory keeps no DAO of its own.
    return provideProgramDao(module, databaseProvider.get());
  }

  public static ChannelDaoFactory create(AppModule module,
      javax.inject.Provider<MyDatabase> databaseProvider) {
    return new ChannelDaoFactory(module, databaseProvider);
  }

  public static ProgramDao provideProgramDao(AppModule instance, MyDatabase database) {
    // checkNotNullFromProvides throws NullPointerException if provideAddressDao returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAddressDao(database));
  }
}
