package app.di;

import app.database.RecordingDao;
import com.callarix.android.models.database.MyDatabase;
import ig.e_2;
import ig.h_2;
import mg.a_2;

/**
 * Factory for RecordingDao, which AppComponent obtains from MyDatabase.
 */
public final class FavoriteDaoProvider implements e_2<RecordingDao> {
  private final AppComponent module;

  private final a_2<MyDatabase> provider;

  public FavoriteDaoProvider(AppComponent module, a_2<MyDatabase> provider) {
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

  public static FavoriteDaoProvider create(AppComponent module, a_2<MyDatabase> provider) {
    return new FavoriteDaoProvider(module, provider);
  }

  public static RecordingDao provideFavoriteDao(AppComponent module, MyDatabase database) {
    return h_2.e(module.provideRecordingDao( database));
  }
}
