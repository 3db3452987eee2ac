/*
 * Static setters that fill CastExpandedControllerActivity's package-private viewModelFactory and
 * castCallbacks fields; viewModelFactory must be set before that activity's onCreate builds its
 * PlayerViewModel.
 */
package com.callarix.android.views.cast.chrome;

import app.content.MapViewModelFactory;
import app.pixel.PixelTracker;

public final class CastExpandedControllerInjector {

    public static void setViewModelFactory(final CastExpandedControllerActivity castExpandedControllerActivity, final MapViewModelFactory viewModelFactory) {
        castExpandedControllerActivity.viewModelFactory = viewModelFactory;
    }

    public static void setCastCallbacks(final CastExpandedControllerActivity castExpandedControllerActivity, final PixelTracker.PixelTrackerBuilder castCallbacks) {
        castExpandedControllerActivity.castCallbacks = castCallbacks;
    }
}
