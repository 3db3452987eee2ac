/*
 * Static setters that each write one collaborator into a matching field of an App instance,
 * following the pattern of Dagger's generated members injectors. Each method does a single
 * assignment with no checks, so a null argument is stored as given and a second call replaces the
 * earlier value. The methods touch distinct fields, so the code imposes no order among them.
 */
package com.callarix.android;

import app.cast.retry.STBMediaRouteProvider;
import app.di.BobRouteProvider;
import app.download.DownloadManagerListener;
import logging.Logger;
import app.notifications.PushNotificationManager;
import app.repository.AnalyticsTracker;
import app.repository.CacheRefresher;
import app.repository.VoucherInfoRepository;
import app.util3.PreferencesManager;

import com.callarix.android.network.NetworkReceiver;

import dagger.android.DispatchingAndroidInjector;

import i3.b_2;

/**
 * Final and holding only static methods, so it is used without instances; it assigns App's fields
 * directly because it sits in the same package.
 */
public final class AppFieldInjector {
    public static void setAndroidInjector(App instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void setDataComponent(App instance, CacheRefresher dataComponent) {
        instance.dataComponent = dataComponent;
    }

    public static void setDataFactory(App instance, BobRouteProvider dataFactory) {
        instance.dataFactory = dataFactory;
    }

    public static void setNetworkConfig(App instance, b_2 networkConfig) {
        instance.networkConfig = networkConfig;
    }

    public static void setAppConfig(App instance, DownloadManagerListener appConfig) {
        instance.appConfig = appConfig;
    }

    public static void setSharedComponent(App instance, AnalyticsTracker sharedComponent) {
        instance.sharedComponent = sharedComponent;
    }

    public static void setViewModelFactory(App instance, Logger.ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void setNetworkReceiver(App instance, NetworkReceiver networkReceiver) {
        instance.networkReceiver = networkReceiver;
    }

    public static void setPreferences(App instance, PreferencesManager preferences) {
        instance.preferences = preferences;
    }

    /**
     * Field names and parameter types differ here and in several neighbouring setters; the value
     * goes into the field named analyticsTracker whatever its type.
     */
    public static void setAnalyticsTracker(App instance, PushNotificationManager analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void setWorkerFactory(App instance, STBMediaRouteProvider workerFactory) {
        instance.workerFactory = workerFactory;
    }

    public static void setSessionManager(App instance, VoucherInfoRepository sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
