package com.callarix.android.views;

import app.content.MapViewModelFactory;

public final class PlayerActivityInjector {

    /**
     * Writes the package-visible field that onCreate reads after injection.
     */
    public static void injectViewModelFactory(PlayerActivity instance, MapViewModelFactory _factory) {
        instance.viewModelFactory = _factory;
    }
}
