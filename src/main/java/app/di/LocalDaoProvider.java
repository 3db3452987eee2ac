package app.di;

import app.database.UserStore;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for UserStore, which AppModule obtains from MyDatabase.
 */
public final class LocalDaoProvider implements Factory<UserStore> {
  private final AppModule module;

  private final Provider<MyDatabase> provider;

  public LocalDaoProvider(AppModule module, Provider<MyDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call resolves the database and asks the module for the store again.
   */
  @Override
  public UserStore get() {
    return provideLocalDao(module, provider.get());
  }

  public static LocalDaoProvider create(AppModule module, Provider<MyDatabase> provider) {
    return new LocalDaoProvider(module, provider);
  }

  public static UserStore provideLocalDao(AppModule module, MyDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideUserStore( database));
  }
}
