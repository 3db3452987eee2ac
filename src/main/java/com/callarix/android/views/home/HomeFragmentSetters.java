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
  public static void setGlideRequestManager(HomeFragment instance,
      DrawableTransitionOptions glideRequestManager) {
    instance.glideRequestManager = glideRequestManager;
  }

  public static void setViewModelFactory(HomeFragment instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setHomeNavigator(HomeFragment instance, PromoActionHandler homeNavigator) {
    instance.homeNavigator = homeNavigator;
  }

  public static void setDetailNavigator(HomeFragment instance,
      PixelTracker.PixelTrackerBuilder detailNavigator) {
    instance.detailNavigator = detailNavigator;
  }

  public static void setCarouselClickHandler(HomeFragment instance,
      TabModuleViewModel carouselClickHandler) {
    instance.carouselClickHandler = carouselClickHandler;
  }

  public static void setHandler(HomeFragment instance, Handler handler) {
    instance.handler = handler;
  }

  public static void setModulesAdapter(HomeFragment instance, ModuleListAdapter modulesAdapter) {
    instance.modulesAdapter = modulesAdapter;
  }

  public static void setAnalyticsTracker(HomeFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
