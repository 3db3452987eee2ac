package com.callarix.android.views.player;

import android.os.Handler;

import app.content.MapViewModelFactory;
import app.player2.TrackSelector;
import app.startup.InitDataProvider;

import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Each method assigns one dependency into a package-visible field. Method, parameter and field
 * names differ, so match by field: injectAnalytics fills trackSelector.
 */
public final class VideoViewFragmentInjector {
  public static void injectPlaybackListener(VideoViewFragment instance, InitDataProvider adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectHandler(VideoViewFragment instance, Handler handler) {
    instance.handler = handler;
  }

  public static void injectMediaSourceFactory(VideoViewFragment instance,
      MediaSource.Factory mediaSourceFactory) {
    instance.mediaSourceFactory = mediaSourceFactory;
  }

  /**
   * This one fills trackList, not trackSelector.
   */
  public static void injectTrackSelector(VideoViewFragment instance, TrackSelector trackList) {
    instance.trackList = trackList;
  }

  public static void injectAnalytics(VideoViewFragment instance, DefaultTrackSelector trackSelector) {
    instance.trackSelector = trackSelector;
  }

  public static void injectViewModelFactory(VideoViewFragment instance,
      MapViewModelFactory configRepository) {
    instance.configRepository = configRepository;
  }
}
