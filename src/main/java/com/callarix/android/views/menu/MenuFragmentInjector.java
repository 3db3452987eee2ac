/*
 * Fills six package-visible fields of a given MenuFragment from outside it, one static method per
 * field. Each method only assigns, so the calls can come in any order, and a later call for the
 * same field replaces the earlier value.
 */
package com.callarix.android.views.menu;

import app.content.MapViewModelFactory;

import app.pixel.PixelTracker;

import app.util.AppPreferences;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import adapter.MenuAdapter;

import logging.Logger;

/**
 * Static setters that hand each dependency to a MenuFragment field. Each call overwrites the field
 * and does no null check.
 */
public final class MenuFragmentInjector {

    public static void setMenuAdapter(MenuFragment instance, MenuAdapter menuAdapter) {
        instance.menuAdapter = menuAdapter;
    }

    /**
     * The analytics dependency is stored as a PixelTracker builder, not a finished tracker,
     * exactly as it is passed in.
     */
    public static void setAnalyticsTracker(MenuFragment instance, PixelTracker.PixelTrackerBuilder analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void setAppPreferences(MenuFragment instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void setLogger(MenuFragment instance, Logger.Sink logger) {
        instance.logger = logger;
    }

    /**
     * The Glide transition options are stored as a single instance on the fragment and are used
     * for its avatar requests.
     */
    public static void setAvatarRequestOptions(MenuFragment instance, DrawableTransitionOptions avatarRequestOptions) {
        instance.avatarRequestOptions = avatarRequestOptions;
    }

    public static void setViewModelFactory(MenuFragment instance, MapViewModelFactory factory) {
        instance.viewModelFactory = factory;
    }
}
