package app.di;

import app.database.RecordingDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for RecordingDao, which AppComponent obtains from MyDatabase.
 */
public final class FavoriteDaoProvider implements Factory<RecordingDao> {
  private final AppComponent module;

  private final Provider<MyDatabase> provider;

  public FavoriteDaoProvider(AppComponent module, Provider<MyDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call resolves the database and asks the module for the DAO again, and no instance is
   * kept.
   */
  @Override
  public RecordingDao get() {
    return provideFavoriteDao(module, provider.get());
  }

  public static FavoriteDaoProvider create(AppComponent module, Provider<MyDatabase> provider) {
    return new FavoriteDaoProvider(module, provider);
  }

  public static RecordingDao provideFavoriteDao(AppComponent module, MyDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideRecordingDao( database));
  }
}
