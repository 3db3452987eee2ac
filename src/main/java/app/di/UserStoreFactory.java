/*
 * Supplies a UserStore. Each get() resolves MyDatabase from the provider and passes it to
 * provideUserStore, which obtains the store from AppModule. The database is requested only inside
 * get(), never at construction.
 */
package app.di;

import app.database.UserStore;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for UserStore, which AppModule obtains from MyDatabase.
 */
public final class UserStoreFactory implements Factory<UserStore> {
  private final AppModule module;

  private final Provider<MyDatabase> provider;

  public UserStoreFactory(AppModule module, Provider<MyDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserStore get() {
    return provideUserStore(module, provider.get());
  }

  public static UserStoreFactory create(AppModule module, Provider<MyDatabase> provider) {
    return new UserStoreFactory(module, provider);
  }

  public static UserStore provideUserStore(AppModule module, MyDatabase database) {
    // Usable directly with a database already at hand. A null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideUserStore( database));
  }
}
