/*
 * Assigns six dependencies to package-private fields of ModulesFragment, one static method for
 * each. The fragment reads viewModelFactory in onCreate right after
 * AndroidSupportInjection.inject, and reads the adapter, trackers and promo handler from view
 * creation onward, so each field has to be set before those points.
 */
package com.callarix.android.views.modules;

import app.catalog.adapter.ModuleListAdapter;

import app.content.MapViewModelFactory;

import app.factory.TabModuleViewModel;

import app.navigation2.PromoActionHandler;

import pixel.AnalyticsTracker;

import app.pixel.PixelTracker;

public final class ModulesFragmentInjector {

    public static void setModulesAdapter(ModulesFragment instance, ModuleListAdapter modulesAdapter) {
        instance.modulesAdapter = modulesAdapter;
    }

    public static void setTracker(ModulesFragment instance, PixelTracker.PixelTrackerBuilder tracker) {
        instance.tracker = tracker;
    }

    public static void setPromoActionHandler(ModulesFragment instance, PromoActionHandler promoActionHandler) {
        instance.promoActionHandler = promoActionHandler;
    }

    public static void setTabModuleViewModel(ModulesFragment instance, TabModuleViewModel tabModuleViewModel) {
        instance.tabModuleViewModel = tabModuleViewModel;
    }

    /**
     * This AnalyticsTracker is a different type from the PixelTracker builder set by setTracker;
     * the fragment uses it for content click and tab events.
     */
    public static void setAnalyticsTracker(ModulesFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void setViewModelFactory(ModulesFragment instance, MapViewModelFactory factory) {
        instance.viewModelFactory = factory;
    }
}
