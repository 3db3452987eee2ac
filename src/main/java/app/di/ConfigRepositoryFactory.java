/*
 * Supplies a ConfigRepository: every get() resolves a MyDatabase from the stored provider and
 * passes it to AppModule.provideConfigRepository, rejecting a null result.
 */
package app.di;

import app.database.ConfigRepository;
import com.callarix.android.models.database.MyDatabase;

public final class ConfigRepositoryFactory implements dagger.internal.Factory<ConfigRepository> {
  private final AppModule module;

  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public ConfigRepositoryFactory(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConfigRepository get() {
    return provideConfigRepository(module, databaseProvider.get());
  }

  public static ConfigRepositoryFactory create(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    return new ConfigRepositoryFactory(module, databaseProvider);
  }

  /**
   * Static entry point for callers that already hold the database; checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static ConfigRepository provideConfigRepository(AppModule instance, MyDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideConfigRepository(database));
  }
}
