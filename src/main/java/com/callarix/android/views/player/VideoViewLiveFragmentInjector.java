package com.callarix.android.views.player;

import app.repository.CommonValuesFacade;
import app.repository.OfflineService;
import app.pixel.PixelTracker;

import com.google.android.exoplayer2.LoadControl;

/**
 * Field names do not follow method names: injectLiveController sets controlsHelper and
 * injectLiveReporter sets dataHelper.
 */
public final class VideoViewLiveFragmentInjector {
  public static void injectEventSource(VideoViewLiveFragment instance, CommonValuesFacade adsHelper) {
    instance.adsHelper = adsHelper;
  }

  public static void injectLiveController(VideoViewLiveFragment instance, LoadControl controlsHelper) {
    instance.controlsHelper = controlsHelper;
  }

  public static void injectLiveReporter(VideoViewLiveFragment instance, OfflineService dataHelper) {
    instance.dataHelper = dataHelper;
  }

  public static void injectLiveListener(VideoViewLiveFragment instance,
      PixelTracker.PixelTrackerBuilder analyticsBuilder) {
    instance.analyticsBuilder = analyticsBuilder;
  }
}
