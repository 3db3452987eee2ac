package com.oblazo.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import payloads.ApplicationsPayload;

import models.SdkError;

import org.json.JSONObject;

import app.json.JsonParser;
import api.RestApi;
import push.sdk.RemoteConfig;
import utils.PushHelper;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        RestApi.fetchApplications(new ApplicationsPayload(context), new JsonParser() {
            @Override
            public void dispatchResult(SdkError error) {
            }

            @Override
            public void parseJson(JSONObject jsonResult) {
                RemoteConfig remoteConfig = new RemoteConfig(jsonResult);
                PushHelper.updateRemoteConfig(context, null, remoteConfig);
            }
        });
    }
}
