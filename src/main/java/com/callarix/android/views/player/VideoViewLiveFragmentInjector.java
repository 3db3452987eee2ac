/*
 * Sets VideoViewLiveFragment's four package-visible dependencies: common values facade, ExoPlayer
 * load control, offline service and pixel tracker builder.
 */
package com.callarix.android.views.player;

import app.repository.CommonValuesFacade;
import app.repository.OfflineService;
import app.pixel.PixelTracker;

import com.google.android.exoplayer2.LoadControl;

public final class VideoViewLiveFragmentInjector {
  public static void injectCommonValuesFacade(VideoViewLiveFragment instance, CommonValuesFacade commonValuesFacade) {
    instance.commonValuesFacade = commonValuesFacade;
  }

  public static void injectLoadControl(VideoViewLiveFragment instance, LoadControl loadControl) {
    instance.loadControl = loadControl;
  }

  public static void injectOfflineService(VideoViewLiveFragment instance, OfflineService offlineService) {
    instance.offlineService = offlineService;
  }

  /**
   * The builder itself is stored, not a built tracker.
   */
  public static void injectTracker(VideoViewLiveFragment instance,
      PixelTracker.PixelTrackerBuilder tracker) {
    instance.tracker = tracker;
  }
}
