package com.oblazo.android.services;

import android.app.IntentService;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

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
        final Notification nt = new Notification();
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
