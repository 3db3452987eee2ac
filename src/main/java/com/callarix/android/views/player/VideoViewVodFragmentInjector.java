/*
 * Sets three package-visible VideoViewVodFragment fields; the method names differ from the fields
 * they fill: commonValuesFacade, offlineService and pixelTrackerBuilder.
 */
package com.callarix.android.views.player;

import app.repository.CommonValuesFacade;
import app.repository.OfflineService;
import app.pixel.PixelTracker;

public final class VideoViewVodFragmentInjector {
  public static void injectVodEventSource(VideoViewVodFragment instance, CommonValuesFacade adsConfig) {
    instance.commonValuesFacade = adsConfig;
  }

  public static void injectVodReporter(VideoViewVodFragment instance, OfflineService playbackConfig) {
    instance.offlineService = playbackConfig;
  }

  public static void injectVodListener(VideoViewVodFragment instance,
      PixelTracker.PixelTrackerBuilder analyticsTracker) {
    instance.pixelTrackerBuilder = analyticsTracker;
  }
}
