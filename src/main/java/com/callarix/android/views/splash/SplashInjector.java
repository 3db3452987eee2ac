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
 * except adsController must be set before initApp, because the startup chain dereferences them
 * without null checks.
 */
public final class SplashInjector {
    /**
     * adsController may stay null; stopAdsIfNeededPublic then does nothing.
     */
    public static void setAdsController(SplashViewModel instance, CastContext adsController) {
        instance.adsController = adsController;
    }
    public static void setAuthTokenProvider(SplashViewModel instance, TabletModeController authTokenProvider) {
        instance.authTokenProvider = authTokenProvider;
    }
    public static void setBackgroundExecutor(SplashViewModel instance, Executor backgroundExecutor) {
        instance.backgroundExecutor = backgroundExecutor;
    }
    public static void setAuthRepo(SplashViewModel instance, LoginManager authRepo) {
        instance.authRepo = authRepo;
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
