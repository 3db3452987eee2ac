/*
 * Sets SeasonsViewModel's package-visible contentListRepository field, which canPlayEpisode reads,
 * right after construction.
 */
package app.content;

import app.repository.ContentListRepository;

public final class SeasonsViewModelInjector {
  public static void injectContentListRepository(SeasonsViewModel instance,
      ContentListRepository contentListRepository) {
    instance.contentListRepository = contentListRepository;
  }
}
