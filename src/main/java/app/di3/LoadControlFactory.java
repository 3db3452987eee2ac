/*
 * Supplies a LiveTrackListener from MediaModule.provideLoadControl, which builds a new one from
 * its Builder with four fixed buffer durations on each call.
 */
package app.di3;

import player.LiveTrackListener;

public final class LoadControlFactory implements dagger.internal.Factory<LiveTrackListener> {
  private final MediaModule module;

  public LoadControlFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public LiveTrackListener get() {
    return provideLoadControl(module);
  }

  public static LoadControlFactory create(MediaModule module) {
    return new LoadControlFactory(module);
  }

  public static LiveTrackListener provideLoadControl(MediaModule instance) {
    // Because the module builds afresh, each get() returns a distinct instance, and null is
    // rejected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoadControl());
  }
}
