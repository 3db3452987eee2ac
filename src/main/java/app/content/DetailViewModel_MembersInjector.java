package app.content;

import app.repository.ContentListRepository;

import app.pixel.PixelTracker;

/**
 * Writes the public fields of DetailViewModel after construction.
 */
public final class DetailViewModel_MembersInjector {
  public static void injectContentRepository(DetailViewModel instance,
      ContentListRepository contentRepository) {
    instance.offlineHelper = contentRepository;
  }

  public static void injectTracker(DetailViewModel instance, PixelTracker.PixelTrackerBuilder tracker) {
    instance.tracker = tracker;
  }
}
