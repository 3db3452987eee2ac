package app.di;

import app.database.AudioSubtitleDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AudioSubtitleDao, which AppComponent obtains from MyDatabase.
 */
public final class DatabaseDaoProvider implements Factory<AudioSubtitleDao> {
  private final AppComponent module;

  private final Provider<MyDatabase> provider;

  public DatabaseDaoProvider(AppComponent module, Provider<MyDatabase> provider) {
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

  public static DatabaseDaoProvider create(AppComponent module, Provider<MyDatabase> provider) {
    return new DatabaseDaoProvider(module, provider);
  }

  public static AudioSubtitleDao provideDao(AppComponent module, MyDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideAudioSubtitleDao( database));
  }
}
