/*
 * Handles intents on the IntentService worker thread. When an in-app id is present, it records one
 * InAppEvent, filling missing extras with defaults, and passes it to InAppStatistics.send. If the
 * intent also carries an embedded Intent, that intent is opened afterwards, or the app's launch
 * activity is opened when no exported activity matches it.
 */
package com.oblazo.inapp.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import sdk.core.inapp.stats.InAppStatistics;
import sdk.core.inapp.stats.model.InAppEvent;

/**
 * Servicio que envía las estadisticas de las interacciones con los inApp
 */
public class StatisticInAppService extends IntentService {

    private static final String INTENT_NAME = "StatisticInAppService";
    public static final String EXTRA_INAPP_ID = INTENT_NAME + ".EXTRA_INAPP_ID";
    public static final String EXTRA_EVENT_TYPE = INTENT_NAME + ".EXTRA_EVENT_TYPE";
    public static final String EXTRA_LAST_VERSION_ID = INTENT_NAME + ".EXTRA_LAST_VERSION_ID";
    public static final String EXTRA_CLICKED_BUTTON = INTENT_NAME + ".EXTRA_CLICKED_BUTTON";


    public static final String EXTRA_INTENT_ACTION = INTENT_NAME + ".EXTRA_INTENT_ACTION";

    public StatisticInAppService() {
        super("StatisticInAppService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent == null) return;
        // Intents without an in-app id are ignored entirely, including any embedded intent.
        if (intent.hasExtra(EXTRA_INAPP_ID)) {
            // The fallback 0 applies only if the extra exists but is not an int.
            int inAppId = intent.getIntExtra(EXTRA_INAPP_ID, 0);
            // Missing extras default to event type "click", version 0 and button "content".
            String eventType = intent.hasExtra(EXTRA_EVENT_TYPE) ? intent.getStringExtra(EXTRA_EVENT_TYPE) : "click";
            int lastVersionId = intent.hasExtra(EXTRA_LAST_VERSION_ID) ? intent.getIntExtra(EXTRA_LAST_VERSION_ID, 0) : 0;
            String clickedButton = intent.hasExtra(EXTRA_CLICKED_BUTTON) ? intent.getStringExtra(EXTRA_CLICKED_BUTTON) : "content";
            InAppEvent statsInApp = new InAppEvent(getApplicationContext());
            statsInApp.setInAppId(inAppId);
            statsInApp.setLastVersionId(lastVersionId);
            statsInApp.setEventType(eventType);
            statsInApp.setClickedButton(clickedButton);
            // The statistic is sent before the navigation step, so a failing launch does not
            // prevent the send call.
            InAppStatistics.send(statsInApp);
            if (intent.hasExtra(EXTRA_INTENT_ACTION)) {
                try {
                    Intent localIntent = intent.getParcelableExtra(EXTRA_INTENT_ACTION);
                    // A Service is not an Activity context, so the new-task flag is required to
                    // start an activity from here.
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // If no exported activity resolves the embedded intent, the app's own launch
                    // activity is opened instead.
                    ActivityInfo info = localIntent.resolveActivityInfo(getPackageManager(), 0);
                    // Even this app's own activities go to the fallback when they are not
                    // exported.
                    if (info != null && info.exported) {
                        startActivity(localIntent);
                    } else {
                        Context context = getApplicationContext();
                        Intent launch = context.getPackageManager().getLaunchIntentForPackage(getPackageName());
                        if (launch != null) {
                            launch.addCategory(Intent.CATEGORY_LAUNCHER);
                            // Started from a non-activity context
                            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(launch);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
