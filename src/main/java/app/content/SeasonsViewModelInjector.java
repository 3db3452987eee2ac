package app.content;

import app.repository.ContentListRepository;

public final class SeasonsViewModelInjector {
  /**
   * Writes a package-private field that canPlayEpisode depends on.
   */
  public static void injectPlaybackHelper(SeasonsViewModel instance,
      ContentListRepository playbackHelper) {
    instance.playbackHelper = playbackHelper;
  }
}
