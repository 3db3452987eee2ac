/*
 * Static setters that each assign one supplied object straight to a field of a ModulesFragment, so
 * its collaborators can be filled in from outside. Each only assigns, without checks, so a null
 * argument is stored as is and a later call replaces the earlier value.
 */
package com.callarix.android.views.modules;

import analytics.DetailMapper;
import app.device3.PixelSender;

import app.home.promo.PromoClickHandler;

import app.content.MapViewModelFactory;

import app.home2.TabModuleAdapter;

import tabs.viewmodel.TabModuleViewModel;

public final class ModulesFragmentSetters {

    public static void setModulesAdapter(ModulesFragment fragment, TabModuleAdapter arg) {
        fragment.modulesAdapter =arg;
    }

    public static void setAnalyticsTracker(ModulesFragment fragment, PixelSender.Builder arg) {
        fragment.analyticsTracker = arg;
    }

    public static void setViewHelper(ModulesFragment fragment, PromoClickHandler arg) {
        fragment.viewHelper = arg;
    }

    public static void setItemSelector(ModulesFragment fragment, TabModuleViewModel arg) {
        fragment.itemSelector = arg;
    }

    public static void setItemBuilder(ModulesFragment fragment, DetailMapper arg) {
        fragment.itemBuilder = arg;
    }

    /**
     * The factory is only stored here; nothing in this class calls it.
     */
    public static void setViewModelFactory(ModulesFragment fragment, MapViewModelFactory arg) {
        fragment.viewModelFactory = arg;
    }
}
