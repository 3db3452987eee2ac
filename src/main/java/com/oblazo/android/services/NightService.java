package com.oblazo.android.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import payloads.ApplicationsPayload;
import payloads.DevicePayload;

import models.SdkError;

import app.core.DebugLog;

import app.json.JsonParser;

import org.json.JSONObject;

import api.RestApi;
import push.sdk.RemoteConfig;

public class NightService extends IntentService {
    public NightService() {
        super("NightService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From Android 8 a foreground notification needs a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("NightService", "NightService", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        final Notification nt = new NotificationCompat.Builder(this, "NightService").build();
        startForeground(1, nt);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final Context context = getApplicationContext();

        DebugLog log = new DebugLog("NightService", context);
        log.logWarning("NightService started").flush();

        RestApi.fetchApplications(new ApplicationsPayload(context), new JsonParser() {
            @Override
            public void dispatchResult(SdkError error) {
            }

            @Override
            public void parseJson(JSONObject jsonResult) {
                RemoteConfig remoteConfig = new RemoteConfig(jsonResult);
                remoteConfig.saveForced(context, true);
                DevicePayload payload = new DevicePayload(context, jsonResult);
                RestApi.updateDeviceState(payload, -1, null);
            }
        });
    }
}
