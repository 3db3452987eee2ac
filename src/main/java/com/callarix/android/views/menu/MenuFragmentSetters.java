/*
 * Static setters that each assign one supplied object directly to a field of a MenuFragment, so
 * the fragment's dependencies can be filled in from outside it. Each call only assigns, with no
 * check, so a null argument is stored as is.
 */
package com.callarix.android.views.menu;

import app.pixel.PixelTracker;

import cast.CastListener;

import downloads.DownloadAlert;

import app.content.MapViewModelFactory;

import logging.Logger;

import app.util3.PreferencesManager;

public final class MenuFragmentSetters {

    public static void setMenuViewModel(MenuFragment fragment, DownloadAlert arg) {
        fragment.menuAdapter = arg;
    }

    public static void setMenuAnalytics(MenuFragment fragment, PixelTracker.PixelTrackerBuilder arg) {
        fragment.analyticsTracker = arg;
    }

    public static void setMenuItemBuilder(MenuFragment fragment, PreferencesManager arg) {
        fragment.appPreferences = arg;
    }

    /**
     * Calling a setter again replaces the earlier value; nothing in this class reads or clears the
     * fields.
     */
    public static void setMenuLogger(MenuFragment fragment, Logger.Tree arg) {
        fragment.logger = arg;
    }

    public static void setMenuArguments(MenuFragment fragment, CastListener arg) {
        fragment.imageRequestOptions = arg;
    }

    public static void setMenuViewModelFactory(MenuFragment fragment, MapViewModelFactory arg) {
        fragment.viewModelFactory = arg;
    }
}
