/*
 * Supplies the b_2 instance from PlayerModule.provideMediaPlayer, passing the current Application
 * on each get().
 */
package app.di3;

import android.app.Application;
import i3.b_2;

public final class MediaPlayerFactory implements dagger.internal.Factory<b_2> {
  private final PlayerModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public MediaPlayerFactory(PlayerModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public b_2 get() {
    return provideMediaPlayer(module, applicationProvider.get());
  }

  public static MediaPlayerFactory create(PlayerModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new MediaPlayerFactory(module, applicationProvider);
  }

  public static b_2 provideMediaPlayer(PlayerModule instance,
      Application application) {
    // The result is returned without a null check. When b_2.g throws, provideMediaPlayer returns
    // null and the caller receives that null, so consumers of this binding must handle it.
    return instance.provideMediaPlayer(application);
  }
}
