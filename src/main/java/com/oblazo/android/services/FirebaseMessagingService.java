package com.oblazo.android.services;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import models.PushMessage;

import app.core.DebugLog;
import app.core.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

import app.push.PushNotificationBuilder;

import utils.PushHelper;
import utils.Validator;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    PushMessage pushMessage;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Context context = getApplicationContext();
        DebugLog debugLog = new DebugLog("[IND][FCM]Message", context);
        debugLog.logCritical("From: " + remoteMessage.getFrom() + "\n" + "To: " + remoteMessage.getTo()).flush();

        Map<String, String> data = remoteMessage.getData();

        if (data != null) {
            JSONObject dataJsonObject = new JSONObject(data);
            try {
                debugLog.logWarning("Data: " + dataJsonObject.toString(4)).flush();
                pushMessage = new PushMessage(context, dataJsonObject);
                debugLog.logCritical("appKey: " + pushMessage.getAppKey()).flush();

                if (pushMessage != null && pushMessage.getAppKey() != null) {
                    if (Validator.Companion.isValid(pushMessage.getAppKey()) &&
                            pushMessage.getAppKey().equals(PreferenceStore.getAppKey(context))) {
                        showNotification(context, pushMessage);

                        PushHelper.handlePushMessage(context, pushMessage);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        try {
            Log.d("[IND][FCM]Message", "Refreshed token");
            Context context = getApplicationContext();
            if (PreferenceStore.getPushToken(context) == null || (token != null && !token.equals(PreferenceStore.getPushToken(context)))) {
                PushHelper.registerPushToken(context, token, -1);
            }
            PreferenceStore.setPushToken(context, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showNotification(Context context, PushMessage pushMessage) {
        PushNotificationBuilder builder = new PushNotificationBuilder(pushMessage);
        builder.show(context);
    }
}
