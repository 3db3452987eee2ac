package com.callarix.android.views.splash;

import app.content.MapViewModelFactory;
import app.pixel.PixelTracker.PixelTrackerBuilder;

/**
 * Writes the injected fields directly, so it needs package access to SplashFragment.
 */
public final class SplashFragmentInjector {

    public static void injectRequestBuilder(SplashFragment target, PixelTrackerBuilder requestBuilder) {
        target.requestBuilder = requestBuilder;
    }

    public static void injectViewModelFactory(SplashFragment target, MapViewModelFactory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
