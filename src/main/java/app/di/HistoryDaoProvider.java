package app.di;

import app.database.DownloadDao;
import com.callarix.android.models.database.MyDatabase;
import ig.e_2;
import ig.h_2;
import mg.a_2;

/**
 * Factory for DownloadDao, which AppComponent obtains from MyDatabase.
 */
public final class HistoryDaoProvider implements e_2<DownloadDao> {
  private final AppComponent module;

  private final a_2<MyDatabase> provider;

  public HistoryDaoProvider(AppComponent module, a_2<MyDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call resolves the database and asks the module for the DAO again, and no instance is
   * kept.
   */
  @Override
  public DownloadDao get() {
    return provideHistoryDao(module, provider.get());
  }

  public static HistoryDaoProvider create(AppComponent module, a_2<MyDatabase> provider) {
    return new HistoryDaoProvider(module, provider);
  }

  public static DownloadDao provideHistoryDao(AppComponent module, MyDatabase database) {
    return h_2.e(module.provideDownloadDao( database));
  }
}
