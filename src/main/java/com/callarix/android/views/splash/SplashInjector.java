package com.callarix.android.views.splash;

import app.util.AppPreferences;

import java.util.concurrent.Executor;

import app.pixel.PixelTracker;

import app.startup.LoginManager;
import app.startup.TabletModeController;

import com.google.android.gms.cast.framework.CastContext;

import app.notifications.PushNotificationManager;

/**
 * Sets the view model's package-private fields that the constructor does not take. Every one
 * except castContext must be set before initApp, because the startup chain dereferences them
 * without null checks.
 */
public final class SplashInjector {
    /**
     * castContext may stay null; stopAdsIfNeededPublic then does nothing.
     */
    public static void setCastContext(SplashViewModel instance, CastContext castContext) {
        instance.castContext = castContext;
    }
    public static void setTabletModeController(SplashViewModel instance, TabletModeController tabletModeController) {
        instance.tabletModeController = tabletModeController;
    }
    public static void setBackgroundExecutor(SplashViewModel instance, Executor backgroundExecutor) {
        instance.backgroundExecutor = backgroundExecutor;
    }
    public static void setLoginManager(SplashViewModel instance, LoginManager loginManager) {
        instance.loginManager = loginManager;
    }
    public static void setAnalyticsTracker(SplashViewModel instance, PixelTracker.PixelTrackerBuilder analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
    public static void setSessionPrefs(SplashViewModel instance, AppPreferences sessionPrefs) {
        instance.sessionPrefs = sessionPrefs;
    }
    public static void setPushManager(SplashViewModel instance, PushNotificationManager pushManager) {
        instance.pushManager = pushManager;
    }
}
