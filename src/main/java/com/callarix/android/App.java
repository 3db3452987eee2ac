/*
 * Bootstraps the process: onCreate builds the dependency graph, which fills the injected fields,
 * then wires those fields into platform services: the settings store listener, a connectivity
 * receiver, the media router providers and a download notification channel. As an observer of
 * ProcessLifecycleOwner, it replays a connectivity check each time the process resumes. It also
 * exposes static state shared across the app, the application context and a reference date. Two
 * lazy Singles report session validity and network availability, each computed only when
 * subscribed.
 */
package com.callarix.android;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import androidx.mediarouter.media.MediaRouter;

import app.cast.StbMediaRouteProvider;
import app.di.BobRouteProvider;
import app.drm.license.DownloadManagerListener;
import app.injection.AppComponent;
import app.injection2.HasAndroidInjector;
import app.repository.AnalyticsTracker;
import app.util.AppUtils;

import com.callarix.android.network.NetworkReceiver;
import com.uber.rxdogtag.RxDogTag;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import di.DaggerAppComponent;

import es.belbefen.yomvi.R;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Date;

import listeners.SettingsChangeListener;

import logging.Logger;

import app.util.AppPreferences;
import preferences.SettingsStore;

import usecases.ConfigurationUseCase;
import usecases.SessionStatusUseCase;

public class App extends Application implements HasAndroidInjector, LifecycleObserver {
    /**
     * Assigned at the start of onCreate; null before that.
     */
    public static Context appContext;
    /**
     * Shared process-wide through the static getter and setter; it stays null until
     * setReferenceDate is called, and setting null brings back the getter's fallback.
     */
    private static Date referenceDate;
    DispatchingAndroidInjector<Object> androidInjector;
    Logger.Sink logSink;
    AppPreferences preferences;
    SettingsChangeListener settingsChangeListener;
    SessionStatusUseCase sessionStatusUseCase;
    AnalyticsTracker analyticsManager;
    DownloadManagerListener downloadsManager;
    NetworkReceiver networkReceiver;
    StbMediaRouteProvider castRouteProvider;
    BobRouteProvider deviceRouteProvider;
    ConfigurationUseCase configurationUseCase;
    private AppComponent appComponent;

    private void createDownloadNotificationChannel() {
        // Notification channels exist only from API 26, so nothing is created on older versions.
        // Calling createNotificationChannel again with the same id updates name and description
        // but keeps the importance first given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getResources().getString(R.string.download_notification_name);
            String description = getResources().getString(R.string.download_notification_channel_name);
            NotificationChannel channel = new NotificationChannel("download_channel", name,
                    NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(description);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    /**
     * Returns the stored reference date, or a fixed fallback date when none was set.
     */
    public static Date getReferenceDate() {
        Date date = App.referenceDate;
        return date == null ? new Date(144000L) : date;
    }

    /**
     * Building the component and injecting this instance fills the package-private fields; the
     * built graph is kept for getAppComponent.
     */
    private void initAppComponent() {
        (appComponent = DaggerAppComponent.builder().application(this).build()).inject(this);
    }

    private void emitNeedsNewSession(SingleEmitter<Boolean> emitter) {
        // Emits true when the session is not valid, meaning a new session is needed; the check
        // runs on the subscribing thread at subscribe time.
        emitter.onSuccess(!sessionStatusUseCase.isSessionValid());
    }

    public static void setReferenceDate(Date referenceDate) {
        App.referenceDate = referenceDate;
    }

    /**
     * ProcessLifecycleOwner sends ON_RESUME when the first activity of the process resumes, not
     * for every activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void appInResumeState() {
        // A synthetic intent with the same action the receiver is registered for is passed
        // straight to onReceive on the calling thread; no broadcast is sent.
        Intent intent = new Intent("android.net.conn.CONNECTIVITY_CHANGE");
        networkReceiver.onReceive(this, intent);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    public Single<Boolean> needsNewSession() {
        return Single.create(emitter -> emitNeedsNewSession(emitter));
    }

    /**
     * Emits whether the device has a network connection now, read when subscribed.
     */
    public Single<Boolean> checkNetworkState() {
        // Any exception thrown by getNetworkType goes to the subscriber's onError.
        return Single.fromCallable(() -> !AppUtils.noneType.equals(AppUtils.getNetworkType(this)));
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        Logger.debug("---> onCreate");
        super.onCreate();
        appContext = getApplicationContext();
        // Must run before the lines below, which read settingsChangeListener, networkReceiver and
        // both route providers; those fields stay null until injection.
        initAppComponent();
        RxDogTag.install();
        // Errors that reach RxJava with nowhere to go, such as from subscribe() calls without an
        // error callback, are logged instead of crashing the process.
        RxJavaPlugins.setErrorHandler(Logger::error);
        SettingsStore.getInstance().setChangeListener(settingsChangeListener);
        // The permission argument limits delivery to broadcasters holding ACCESS_NETWORK_STATE;
        // the null handler makes onReceive run on the main thread.
        registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"),
                "android.permission.ACCESS_NETWORK_STATE", null);
        // Registers appInResumeState for process-level resume events.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        MediaRouter registry = MediaRouter.getInstance(getApplicationContext());
        registry.addProvider(castRouteProvider);
        registry.addProvider(deviceRouteProvider);
        createDownloadNotificationChannel();
    }
}
