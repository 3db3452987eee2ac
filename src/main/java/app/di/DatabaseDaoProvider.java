package app.di;

import app.database.AudioSubtitleDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AudioSubtitleDao, which AppModule obtains from MyDatabase.
 */
public final class DatabaseDaoProvider implements Factory<AudioSubtitleDao> {
  private final AppModule module;

  private final Provider<MyDatabase> provider;

  public DatabaseDaoProvider(AppModule module, Provider<MyDatabase> provider) {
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

  public static DatabaseDaoProvider create(AppModule module, Provider<MyDatabase> provider) {
    return new DatabaseDaoProvider(module, provider);
  }

  public static AudioSubtitleDao provideDao(AppModule module, MyDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideAudioSubtitleDao( database));
  }
}
