package com.callarix.android.views.menu;

import app.content.MapViewModelFactory;

import app.pixel.PixelTracker;

import app.util.AppPreferences;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import adapter.MenuAdapter;

import logging.Logger;

/**
 * Static setters that hand each dependency to a MenuFragment field. The setter names do not match
 * the fields they fill, so go by the assignment. Each call overwrites the field and does no null
 * check.
 */
public final class MenuFragmentInjector {

    public static void setNavigationState(MenuFragment instance, MenuAdapter navigationState) {
        instance.menuAdapter = navigationState;
    }

    public static void setPlayerConfig(MenuFragment instance, PixelTracker.PixelTrackerBuilder playerConfig) {
        instance.analyticsTracker = playerConfig;
    }

    public static void setUserSession(MenuFragment instance, AppPreferences userSession) {
        instance.featureFlags = userSession;
    }

    public static void setLogListener(MenuFragment instance, Logger.Sink logListener) {
        instance.logger = logListener;
    }

    public static void setNavController(MenuFragment instance, DrawableTransitionOptions navController) {
        instance.avatarRequestOptions = navController;
    }

    public static void setViewModelFactory(MenuFragment instance, MapViewModelFactory factory) {
        instance.viewModelFactory = factory;
    }
}
