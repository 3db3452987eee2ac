/*
 * Dagger factory that builds AudioSubtitleLiveRepository. The constructor or create stores one
 * provider per dependency. Each get call asks every provider for a value and hands the three
 * values to provide, which constructs a new repository. provide can also be called directly with
 * ready instances, with no providers involved.
 */
package app.repository;

import app.database.AudioSubtitleDao;
import app.database.SessionStore;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AudioSubtitleLiveFactory implements Factory<AudioSubtitleLiveRepository> {
  private final Provider<AudioSubtitleDao> audioSubtitleDaoProvider;

  /**
   * Supplies the SessionStore that becomes the repository's userDataSource, despite the field's
   * name.
   */
  private final Provider<SessionStore> settingsProvider;

  private final Provider<Executor> executorProvider;

  public AudioSubtitleLiveFactory(Provider<AudioSubtitleDao> audioSubtitleDaoProvider,
      Provider<SessionStore> settingsProvider,
      Provider<Executor> executorProvider) {
    this.audioSubtitleDaoProvider = audioSubtitleDaoProvider;
    this.settingsProvider = settingsProvider;
    this.executorProvider = executorProvider;
  }

  public static AudioSubtitleLiveFactory create(Provider<AudioSubtitleDao> audioSubtitleDaoProvider,
      Provider<SessionStore> settingsProvider,
      Provider<Executor> executorProvider) {
    return new AudioSubtitleLiveFactory(audioSubtitleDaoProvider, settingsProvider, executorProvider);
  }

  public static AudioSubtitleLiveRepository provide(AudioSubtitleDao liveStore,
      SessionStore userDataSource, Executor executor) {
    return new AudioSubtitleLiveRepository(liveStore, userDataSource, executor);
  }

  @Override
  public AudioSubtitleLiveRepository get() {
    // No caching here: every get call returns a newly constructed repository.
    return provide(audioSubtitleDaoProvider.get(), settingsProvider.get(), executorProvider.get());
  }
}
