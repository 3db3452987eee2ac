package app.di;

import app.database.AudioSubtitleDao;
import com.callarix.android.models.database.MyDatabase;
import ig.e_2;
import ig.h_2;
import mg.a_2;

/**
 * Factory for AudioSubtitleDao, which AppComponent obtains from MyDatabase.
 */
public final class DatabaseDaoProvider implements e_2<AudioSubtitleDao> {
  private final AppComponent module;

  private final a_2<MyDatabase> provider;

  public DatabaseDaoProvider(AppComponent module, a_2<MyDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call fetches the database from its provider and asks the module for the DAO again.
   */
  @Override
  public AudioSubtitleDao get() {
    return provideDao(module, provider.get());
  }

  public static DatabaseDaoProvider create(AppComponent module, a_2<MyDatabase> provider) {
    return new DatabaseDaoProvider(module, provider);
  }

  public static AudioSubtitleDao provideDao(AppComponent module, MyDatabase database) {
    return h_2.e(module.provideAudioSubtitleDao( database));
  }
}
