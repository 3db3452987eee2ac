/*
 * Supplies VideoViewFragment's six dependencies: init data provider, handler, media source
 * factory, two track selectors and the ViewModel factory. The fields are package-visible, so this
 * class must stay in the same package as the fragment.
 */
package com.callarix.android.views.player;

import android.os.Handler;

import app.content.MapViewModelFactory;
import app.player2.TrackSelector;
import app.startup.InitDataProvider;

import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Each method assigns one dependency into a package-visible field.
 */
public final class VideoViewFragmentInjector {
  public static void injectInitDataProvider(VideoViewFragment instance, InitDataProvider initDataProvider) {
    instance.initDataProvider = initDataProvider;
  }

  public static void injectHandler(VideoViewFragment instance, Handler handler) {
    instance.handler = handler;
  }

  public static void injectMediaSourceFactory(VideoViewFragment instance,
      MediaSource.Factory mediaSourceFactory) {
    instance.mediaSourceFactory = mediaSourceFactory;
  }

  /**
   * The app's own TrackSelector goes into trackList, while the ExoPlayer DefaultTrackSelector
   * below goes into trackSelector; keep the two apart.
   */
  public static void injectTrackSelector(VideoViewFragment instance, TrackSelector trackList) {
    instance.trackList = trackList;
  }

  public static void injectDefaultTrackSelector(VideoViewFragment instance, DefaultTrackSelector trackSelector) {
    instance.trackSelector = trackSelector;
  }

  public static void injectViewModelFactory(VideoViewFragment instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
