/*
 * Copies injected collaborators into a HomeFragment, one static method per field, each taking the
 * target fragment first and the value second.
 */
package com.callarix.android.views.home;

import android.os.Handler;

import app.catalog.adapter.ModuleListAdapter;
import app.content.MapViewModelFactory;
import app.factory.TabModuleViewModel;
import app.navigation2.PromoActionHandler;
import pixel.AnalyticsTracker;
import app.pixel.PixelTracker;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

// Injector for com.callarix.android.views.home.HomeFragment

public final class HomeFragmentSetters {
  /**
   * Static setters that write straight into HomeFragment's package-private fields. Values must be
   * in place before the view-model setup in onCreate and the view setup in onCreateView. No argument is
   * null-checked.
   */
  public static void setTransitionOptions(HomeFragment instance,
      DrawableTransitionOptions transitionOptions) {
    instance.transitionOptions = transitionOptions;
  }

  public static void setViewModelFactory(HomeFragment instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The fragment later fills this handler's activity, view model and navController fields itself,
   * in onViewCreated and onActivityCreated.
   */
  public static void setPromoActionHandler(HomeFragment instance, PromoActionHandler promoActionHandler) {
    instance.promoActionHandler = promoActionHandler;
  }

  public static void setTracker(HomeFragment instance,
      PixelTracker.PixelTrackerBuilder tracker) {
    instance.tracker = tracker;
  }

  public static void setTabModuleViewModel(HomeFragment instance,
      TabModuleViewModel tabModuleViewModel) {
    instance.tabModuleViewModel = tabModuleViewModel;
  }

  /**
   * This Handler carries the fragment's auto-scroll runnable, so it must post to the main thread,
   * where the pager is changed.
   */
  public static void setHandler(HomeFragment instance, Handler handler) {
    instance.handler = handler;
  }

  /**
   * onCreateView sets this adapter's listener and attaches it to the recycler each time the view
   * is built, so one instance outlives the views.
   */
  public static void setModulesAdapter(HomeFragment instance, ModuleListAdapter modulesAdapter) {
    instance.modulesAdapter = modulesAdapter;
  }

  public static void setAnalyticsTracker(HomeFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
