/*
 * Assigns each dependency to the matching package-private field of App; it lives in App's package
 * so it can reach those fields. Each method overwrites its field with no null check. App.onCreate
 * reads the network receiver, the settings listener and both route providers right after
 * initAppComponent, so those setters must have been called by then.
 */
package com.callarix.android;

import app.cast.StbMediaRouteProvider;
import app.di.BobRouteProvider;
import app.drm.license.DownloadManagerListener;
import app.repository.AnalyticsTracker;

import com.callarix.android.network.NetworkReceiver;

import dagger.android.DispatchingAndroidInjector;

import listeners.SettingsChangeListener;

import logging.Logger;

import app.util.AppPreferences;

import usecases.ConfigurationUseCase;
import usecases.SessionStatusUseCase;

public final class AppInjector {
    /**
     * The value handed out by App.androidInjector().
     */
    public static void injectAndroidInjector(App app, DispatchingAndroidInjector<Object> androidInjector) {
        app.androidInjector = androidInjector;
    }

    public static void injectConfigurationUseCase(App app, ConfigurationUseCase configurationUseCase) {
        app.configurationUseCase = configurationUseCase;
    }

    /**
     * Added as a route provider to the MediaRouter in App.onCreate.
     */
    public static void injectDeviceRouteProvider(App app, BobRouteProvider deviceRouteProvider) {
        app.deviceRouteProvider = deviceRouteProvider;
    }

    public static void injectAnalyticsManager(App app, AnalyticsTracker analyticsManager) {
        app.analyticsManager = analyticsManager;
    }

    public static void injectSettingsChangeListener(App app, SettingsChangeListener settingsChangeListener) {
        app.settingsChangeListener = settingsChangeListener;
    }

    public static void injectLogSink(App app, Logger.Sink logSink) {
        app.logSink = logSink;
    }

    /**
     * This receiver is registered in App.onCreate and is also invoked directly on each process
     * resume.
     */
    public static void injectNetworkReceiver(App app, NetworkReceiver networkReceiver) {
        app.networkReceiver = networkReceiver;
    }

    public static void injectPreferences(App app, AppPreferences preferences) {
        app.preferences = preferences;
    }

    public static void injectDownloadsManager(App app, DownloadManagerListener downloadsManager) {
        app.downloadsManager = downloadsManager;
    }

    /**
     * Added as a route provider to the MediaRouter in App.onCreate.
     */
    public static void injectCastRouteProvider(App app, StbMediaRouteProvider castRouteProvider) {
        app.castRouteProvider = castRouteProvider;
    }

    /**
     * Read only when a needsNewSession Single is subscribed.
     */
    public static void injectSessionStatusUseCase(App app, SessionStatusUseCase sessionStatusUseCase) {
        app.sessionStatusUseCase = sessionStatusUseCase;
    }
}
