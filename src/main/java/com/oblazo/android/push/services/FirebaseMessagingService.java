/*
 * Handles Firebase Cloud Messaging callbacks. A data message becomes a PushMessage and is accepted
 * only when its app key matches the one stored in Preferences; it is then shown as a notification
 * and acknowledged with a receipt. A token refresh re-registers the device when the token is new
 * or has changed, and the token is always stored.
 */
package com.oblazo.android.push.services;

import app.device2.PushMessage;
import app.device2.PushNotifier;

import app.support.Logger;
import app.support.Preferences;
import app.support.ValueChecks;

import push.service.DeviceStore;
import push.service.PushReceiptHelper;
import push.service.PushServiceUtils;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    private static final String TAG = "[IND][FCM]Message";

    /**
     * Holds the most recently parsed message; each onMessageReceived overwrites it.
     */
    PushMessage pushInfo;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Context context = this.getApplicationContext();
        Logger logger = new Logger(TAG, context);
        logger.debug("From: " + message.getFrom() + "\nTo: " + message.getTo()).flush();
        Map<String, String> data = message.getData();
        if (data != null) {
            // The data map is wrapped as JSON; on a JSONException the error is printed and the
            // message is dropped.
            JSONObject jsonData = new JSONObject(data);
            try {
                logger.info("Data: " + jsonData.toString(4)).flush();
                pushInfo = new PushMessage(context, jsonData);
                logger.debug("appKey: " + pushInfo.getAppKey()).flush();
                if (pushInfo != null && pushInfo.getAppKey() != null &&
                        ValueChecks.isUsableString(pushInfo.getAppKey()) &&
                        pushInfo.getAppKey().equals(Preferences.getAppKey(context))) {
                    //Handle the message
                    handlePush(context, pushInfo);
                    // The receipt goes out after the notification is shown, and only for accepted
                    // messages.
                    PushReceiptHelper.send(context, pushInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewToken (String token) {
        super.onNewToken(token);
        try {
            Log.d(TAG, "Refreshed token");
            Context context = getApplicationContext();
            //Check if there is an existing device
            boolean isPreviousRegistered = DeviceStore.Companion.getToken(context) != null;
            // A null token counts as unchanged. With stored "A" and new "B", sameToken is false
            // and the device registers; with no stored token it always registers, and the token is
            // saved afterward either way.
            boolean sameToken = token == null || token.equals(DeviceStore.Companion.getToken(context));
            //Register device
            if (!isPreviousRegistered || !sameToken) {
                PushServiceUtils.registerPushDevice(context, token, -1);
            }
            //Save token locally
            DeviceStore.Companion.saveToken(context, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Protected so a subclass can replace how an accepted message is displayed; by default it
     * builds a PushNotifier and shows it.
     */
    protected void handlePush(Context context, PushMessage pushInfo) {
        PushNotifier pushNotifier = new PushNotifier(pushInfo);
        pushNotifier.showNotification(context);

    }



}
