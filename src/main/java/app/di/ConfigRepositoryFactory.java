package app.di;

import app.database.ConfigRepository;
import com.callarix.android.models.database.MyDatabase;

/**
 * ConfigRepository comes from the database like the DAO factories here. The database is resolved
 * on each get(), not at construction.
 */
public final class ConfigRepositoryFactory implements ig.e_2<ConfigRepository> {
  private final AppComponent module;

  private final mg.a_2<MyDatabase> databaseProvider;

  public ConfigRepositoryFactory(AppComponent module, mg.a_2<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConfigRepository get() {
    return provideConfigRepository(module, databaseProvider.get());
  }

  public static ConfigRepositoryFactory create(AppComponent module, mg.a_2<MyDatabase> databaseProvider) {
    return new ConfigRepositoryFactory(module, databaseProvider);
  }

  public static ConfigRepository provideConfigRepository(AppComponent instance, MyDatabase database) {
    return ig.h_2.e(instance.provideConfigRepository(database));
  }
}
