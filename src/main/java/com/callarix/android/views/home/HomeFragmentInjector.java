/*
 * Writes dependencies into a HomeFragment. Each static method takes the fragment and one value,
 * and stores that value in one of the fragment's fields, replacing whatever the field held before.
 * No method checks for null or requires an order, so the caller decides when and in what sequence
 * the fields are filled.
 */
package com.callarix.android.views.home;

import analytics.DetailMapper;
import app.device3.PixelSender;

import android.os.Handler;

import app.home.promo.PromoClickHandler;

import imaging.CastListener;

import app.home2.TabModuleAdapter;

import tabs.viewmodel.TabModuleViewModel;

import app.content.MapViewModelFactory;

/**
 * Keeps no state of its own. The fragment's fields must be visible from this package, or these
 * direct assignments would not compile.
 */
public final class HomeFragmentInjector {
    /**
     * Passing null clears the stored factory, since nothing guards the assignment.
     */
    public static void setViewModelFactory(HomeFragment __holder__, MapViewModelFactory value) {
        __holder__.viewModelFactory = value;
    }

    public static void setTracker(HomeFragment __holder__, PixelSender.Builder value) {
        __holder__.tracker = value;
    }

    public static void setImageLoader(HomeFragment __holder__, CastListener value) {
        __holder__.imageLoader = value;
    }

    public static void setHandler(HomeFragment __holder__, Handler value) {
        __holder__.handler = value;
    }

    public static void setModuleFactory(HomeFragment __holder__, DetailMapper value) {
        __holder__.moduleFactory = value;
    }

    /**
     * The field named itemClickHandler receives a TabModuleViewModel instance.
     */
    public static void setItemClickHandler(HomeFragment __holder__, TabModuleViewModel value) {
        __holder__.itemClickHandler = value;
    }

    public static void setHomeAdapter(HomeFragment __holder__, TabModuleAdapter value) {
        __holder__.homeAdapter = value;
    }

    public static void setHomeCoordinator(HomeFragment __holder__, PromoClickHandler value) {
        __holder__.homeCoordinator = value;
    }
}
