/*
 * Static helpers that assign SplashFragment's two injected fields directly, which they can do
 * because they share its package.
 */
package com.callarix.android.views.splash;

import app.content.MapViewModelFactory;
import app.pixel.PixelTracker.PixelTrackerBuilder;

public final class SplashFragmentInjector {

    public static void injectTracker(SplashFragment target, PixelTrackerBuilder tracker) {
        target.tracker = tracker;
    }

    public static void injectViewModelFactory(SplashFragment target, MapViewModelFactory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
