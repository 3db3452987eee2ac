/*
 * Static setters that write the tracker builder and content list repository into DetailViewModel's
 * public fields; the factory calls both right after construction.
 */
package app.content;

import app.repository.ContentListRepository;

import app.pixel.PixelTracker;

public final class DetailViewModel_MembersInjector {
  public static void injectContentListRepository(DetailViewModel instance,
      ContentListRepository contentListRepository) {
    instance.contentListRepository = contentListRepository;
  }

  public static void injectTracker(DetailViewModel instance, PixelTracker.PixelTrackerBuilder tracker) {
    instance.tracker = tracker;
  }
}
