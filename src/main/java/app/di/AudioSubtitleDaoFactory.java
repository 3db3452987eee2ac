/*
 * Produces an AudioSubtitleDao. Each get() resolves MyDatabase from the provider and passes it to
 * AppModule through provideAudioSubtitleDao. The database is requested only when get() runs, not
 * at construction, and nothing is cached between calls.
 */
package app.di;

import app.database.AudioSubtitleDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AudioSubtitleDao, which AppModule obtains from MyDatabase.
 */
public final class AudioSubtitleDaoFactory implements Factory<AudioSubtitleDao> {
  private final AppModule module;

  private final Provider<MyDatabase> provider;

  public AudioSubtitleDaoFactory(AppModule module, Provider<MyDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AudioSubtitleDao get() {
    return provideAudioSubtitleDao(module, provider.get());
  }

  public static AudioSubtitleDaoFactory create(AppModule module, Provider<MyDatabase> provider) {
    return new AudioSubtitleDaoFactory(module, provider);
  }

  public static AudioSubtitleDao provideAudioSubtitleDao(AppModule module, MyDatabase database) {
    // Null-checking the module's result makes a missing DAO fail here with NullPointerException,
    // not later where it is used.
    return Preconditions.checkNotNullFromProvides(module.provideAudioSubtitleDao( database));
  }
}
