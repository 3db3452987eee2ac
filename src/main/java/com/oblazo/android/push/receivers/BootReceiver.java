/*
 * Registers the platform with the push backend on every broadcast it gets, since the intent and
 * its action are never inspected. When the backend answers, the JSON reply becomes a PushConfig
 * and PushServiceUtils is asked to request the required permissions. The work finishes
 * asynchronously inside the callback, and an error reply is dropped.
 */
package com.oblazo.android.push.receivers;

import app.api.PushApi;

import app.device.PlatformRequest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import app.network.ResponseCallback;

import push.PushConfig;

import push.service.PushServiceUtils;

import app.push.data.ErrorModel;

/**
 * Receives the boot broadcast, requests the push configuration
 * and hands it to PushServiceUtils.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        PushApi.registerPlatform(new PlatformRequest(context), new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                PushConfig config = new PushConfig(json);
                PushServiceUtils.requestRequiredPermissions(context, null, config);
            }

            @Override
            public void onError(ErrorModel error) {
                // Nothing to do on error
            }
        });
    }
}
