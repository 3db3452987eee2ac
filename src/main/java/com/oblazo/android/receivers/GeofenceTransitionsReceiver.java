/*
 * Turns geofence broadcasts carrying ACTION_GEOFENCE into a local notification. onReceive extracts
 * the GeofencingEvent, buildNotificationText writes a Spanish sentence naming the triggering
 * geofence request ids, and sendNotification wraps it in a fixed JSON payload shown through
 * PushMessage and NotificationShower. Event errors are logged through getErrorMessage, and other
 * transition types are logged as warnings; neither produces a notification.
 */
package com.oblazo.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import sdk.core.push.log.Logger;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.oblazo.android.push.NotificationShower;
import com.oblazo.android.push.PushMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GeofenceTransitionsReceiver extends BroadcastReceiver {
    private static String tag = GeofenceTransitionsReceiver.class.getSimpleName();
    /**
     * Equals "GeofenceTransitionsReceiver.Action.GEOFENCE", derived from the simple class name.
     */
    public static final String ACTION_GEOFENCE = tag + ".Action.GEOFENCE";

    /**
     * Only called with ENTER, EXIT or DWELL; the ids are joined after the prefix, so ENTER with
     * ids "A" and "B" gives "Estás cerca de A y de B".
     */
    private static String buildNotificationText(int geofenceTransition, List<Geofence> triggeringGeofences) {
        String transitionText = null;
        ArrayList<String> currentGeofenceIds = new ArrayList<>();

        for (Geofence geofence : triggeringGeofences) {
            currentGeofenceIds.add(geofence.getRequestId());
        }

        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            transitionText = "Estás cerca de";

        } else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {

            transitionText = "Has salido de";
        } else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL) {

            transitionText = "Llevas 10 minutos dentro de";
        }

        return transitionText + " " + TextUtils.join(" y de ", currentGeofenceIds);
    }

    private void sendNotification(String pInAppBodyMessage, Context context) {
        try {
            // Math.random() is in [0, 1), so the id falls in 1..100 (0.537 gives 53 + 1 = 54); ids
            // are not unique and two notifications can share one.
            int notificationId = (int) (Math.random() * 100.0) + 1;
            // JSONObject.quote escapes and wraps the body, with a period appended, so quotes or
            // newlines in geofence ids cannot break the JSON text.
            JSONObject jsonNotification = new JSONObject("{\n    \"appKey\": \"1234\",\n    \"id\": "+ notificationId + ",\n    \"title\": \"Acme te vigila\",\n    \"body\": " + JSONObject.quote(pInAppBodyMessage + ".") + ",\n    \"action\": {\n        \"destroy\": \"true\",\n        \"type\": \"url\",\n        \"url\": \"https://push.example\"\n    }\n}");
            final PushMessage pushMessage = new PushMessage(jsonNotification);
            NotificationShower notificationShower = new NotificationShower(pushMessage);
            notificationShower.show(context);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_GEOFENCE.equals(action)) {
            Logger logger = new Logger(tag, context);
            GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
            // An error event is logged with its mapped text and produces no notification.
            if (geofencingEvent.hasError()) {
                logger.error("Geofence Onreceive" + getErrorMessage(geofencingEvent.getErrorCode()));
                return;
            }

            int geofenceTransition = geofencingEvent.getGeofenceTransition();
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ||
                    geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT ||
                    geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL
            ) {
                String message = buildNotificationText(geofenceTransition, geofencingEvent.getTriggeringGeofences());
                sendNotification(message, context);
                logger.info("Geofence SendNotification " + message);
            } else {
                logger.warning("Geofence Error: " + String.valueOf(geofenceTransition));
            }
        }
    }

    /**
     * Maps the three known geofencing status codes to text; any other code yields "Unknown error".
     */
    private static String getErrorMessage(int errorCode) {
        switch (errorCode) {

            case 1000:
                return "Geofences not available";
            case 1001:
                return "Too many Geofences";
            case 1002:
                return "Too many pending intents";
            default:
                return "Unknown error";
        }
    }
}
