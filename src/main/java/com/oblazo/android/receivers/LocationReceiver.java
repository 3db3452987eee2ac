package com.oblazo.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import payloads.EventPayload;

import api.RestApi;

import com.google.android.gms.location.LocationResult;

import app.core.DebugLog;
import app.core.PreferenceStore;

import utils.Validator;

public class LocationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog log = new DebugLog("LocationReceiver", context);

        if (intent == null) {
            return;
        }

        String appKey = PreferenceStore.getAppKey(context);
        if (!Validator.Companion.isValid(appKey)) {
            return;
        }

        if (PreferenceStore.getDeviceId(context) == null) {
            return;
        }

        if ("LocationReceiver.Action.LOCATION_UPDATE".equals(intent.getAction())) {
            LocationResult locationResult = LocationResult.extractResult(intent);
            if (locationResult != null) {
                int locationDistance = PreferenceStore.getLocationDistance(context) != 0 ? PreferenceStore.getLocationDistance(context) : 100;

                final Location lastLocation = new Location("");
                lastLocation.setLatitude(PreferenceStore.getLocationLatitude(context));
                lastLocation.setLongitude(PreferenceStore.getLocationLongitude(context));

                Location newLocation = locationResult.getLastLocation();
                float distance = newLocation.distanceTo(lastLocation);
                if (distance >= locationDistance) {
                    log.logCritical("Latitude: " + newLocation.getLatitude() + " Longitude: " + newLocation.getLongitude()).flush();

                    EventPayload event = new EventPayload(context);
                    event.setLocation(newLocation.getLatitude(), newLocation.getLongitude());
                    RestApi.sendLocationEvent(event);
                    PreferenceStore.setLocationLatitude(context, (float) newLocation.getLatitude());
                    PreferenceStore.setLocationLongitude(context, (float) newLocation.getLongitude());
                } else {
                    log.logCritical("Location change is not significant").flush();
                }
            }
        }

        PreferenceStore.isLocationEnabled(context);
    }
}
