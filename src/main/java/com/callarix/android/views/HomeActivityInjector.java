/*
 * Static setters that assign the tracker builder, view model factory and home view model straight
 * onto a HomeActivity's fields, so those fields must stay visible to this package.
 */
package com.callarix.android.views;

import app.content.MapViewModelFactory;
import app.pixel.PixelTracker;

import app.home.HomeViewModel;

public final class HomeActivityInjector {

    public static void injectTracker(HomeActivity instance, PixelTracker.PixelTrackerBuilder tracker) {
        instance.tracker = tracker;
    }

    public static void injectViewModelFactory(HomeActivity instance, MapViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectHomeViewModel(HomeActivity instance, HomeViewModel homeViewModel) {
        instance.homeViewModel = homeViewModel;
    }
}
