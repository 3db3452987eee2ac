package com.callarix.android.views.cast.chrome;

import app.device3.PixelSender;

import app.content.MapViewModelFactory;

public final class CastActivityInjector {
    public static void setCastEventListener(CastExpandedControllerActivity castExpandedControllerActivity, PixelSender.Builder builder) {
        castExpandedControllerActivity.castEventListener = builder;
    }

    /**
     * castManager is the MapViewModelFactory onCreate passes to ViewModelProvider, so it must be set
     * before onCreate.
     */
    public static void setCastManager(CastExpandedControllerActivity castExpandedControllerActivity, MapViewModelFactory viewModelFactory) {
        castExpandedControllerActivity.castManager = viewModelFactory;
    }
}
