package app.di3;

import app.database.dao.MenuDao;
import com.callarix.android.models.database.MyDatabase;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;

/**
 * Supplies MenuDao from the MyDatabase dependency through AppModule.provideFeatureDao, despite the
 * class name.
 */
public final class ProfileDaoFactory implements Factory<MenuDao> {
  private final AppModule module;

  private final Provider<MyDatabase> databaseProvider;

  public ProfileDaoFactory(AppModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MenuDao get() {
    return provideProfileDao(module, databaseProvider.get());
  }

  public static ProfileDaoFactory create(AppModule module,
      Provider<MyDatabase> databaseProvider) {
    return new ProfileDaoFactory(module, databaseProvider);
  }

  public static MenuDao provideProfileDao(AppModule instance, MyDatabase database) {
    // provideFeatureDao must not return null, as the result goes through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureDao(database));
  }
}
