/*
 * Finds the Application behind an activity or broadcast receiver and requires it to implement
 * HasAndroidInjector. It then hands the object to the injector that the Application returns. Both
 * entry points funnel into performInjection, so the null check and the inject call are shared.
 */
package app.injection2;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;

import dagger.android.AndroidInjector;

import dagger.internal.Preconditions;

public final class AndroidInjection {
    public static void injectActivity(Activity activity) {
        Preconditions.checkNotNull(activity, "activity");
        Application application = activity.getApplication();

        // Fails with a RuntimeException that names the application class and the required
        // interface, instead of injecting nothing.
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s", application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
        }

        HasAndroidInjector hasActivityInjector = (HasAndroidInjector) application;
        performInjection(activity, hasActivityInjector);
    }

    public static void injectReceiver(BroadcastReceiver broadcastReceiver, Context context) {
        Preconditions.checkNotNull(broadcastReceiver, "broadcastReceiver");
        Preconditions.checkNotNull(context, "context");

        // A receiver has no getApplication(), so the Application is reached through the context's
        // application context.
        Application application = (Application) context.getApplicationContext();

        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s", application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
        }

        performInjection(broadcastReceiver, (HasAndroidInjector) application);
    }

    /**
     * Injects any object type; the injector returned by the Application decides how to handle the
     * instance's class.
     */
    private static void performInjection(Object instance, HasAndroidInjector hasAndroidInjector) {
        AndroidInjector<Object> androidInjector = hasAndroidInjector.androidInjector();

        // A null injector is rejected with a NullPointerException whose message names the
        // Application class.
        Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", hasAndroidInjector.getClass());

        androidInjector.inject(instance);
    }
}
