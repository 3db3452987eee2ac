package com.callarix.android.views.cast.chrome;

import app.device3.PixelSender;

import app.viewmodel.ViewModelFactory;

public final class CastActivityInjector {
    public static void setCastEventListener(CastExpandedControllerActivity castExpandedControllerActivity, PixelSender.Builder builder) {
        castExpandedControllerActivity.castEventListener = builder;
    }

    /**
     * castManager is the ViewModelFactory onCreate passes to ViewModelProvider, so it must be set
     * before onCreate.
     */
    public static void setCastManager(CastExpandedControllerActivity castExpandedControllerActivity, ViewModelFactory viewModelFactory) {
        castExpandedControllerActivity.castManager = viewModelFactory;
    }
}
