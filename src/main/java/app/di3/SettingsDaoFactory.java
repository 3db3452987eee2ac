/*
 * Supplies a CarouselDao by passing the current MyDatabase to AppModule.provideCountryDao, through
 * the static provideSettingsDao that get() also uses.
 */
package app.di3;

import app.database.dao.CarouselDao;
import com.callarix.android.models.database.MyDatabase;

public final class SettingsDaoFactory implements dagger.internal.Factory<CarouselDao> {
  private final AppModule module;

  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public SettingsDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CarouselDao get() {
    // MyDatabase is read on every call, and no DAO is kept here.
    return provideSettingsDao(module, databaseProvider.get());
  }

  public static SettingsDaoFactory create(AppModule module,
      javax.inject.Provider<MyDatabase> databaseProvider) {
    return new SettingsDaoFactory(module, databaseProvider);
  }

  public static CarouselDao provideSettingsDao(AppModule instance, MyDatabase database) {
    // A null DAO from provideCountryDao throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCountryDao(database));
  }
}
