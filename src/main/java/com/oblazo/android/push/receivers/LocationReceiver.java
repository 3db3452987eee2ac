/*
 * Handles location-update broadcasts once an app key and device id are stored and the action
 * matches. It either hands the intent to a Harmony handler loaded by reflection, or it compares
 * the newest fix with the last saved point and reports the fix only when the device has moved far
 * enough. The threshold and the last reported coordinates live in Preferences, so each broadcast
 * reads state written by earlier ones.
 */
package com.oblazo.android.push.receivers;

import app.api.PushApi;

import app.device.PushEventRequest;

import app.support.Logger;
import app.support.Preferences;
import app.support.SystemUtils;
import app.support.ValueChecks;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Receives location updates and sends significant location changes.
 */
public class LocationReceiver extends BroadcastReceiver {

    private static final String TAG = "LocationReceiver";
    /**
     * Only intents carrying exactly this action are processed; any other action falls through with
     * no effect.
     */
    private static final String RECEIVER_ACTION = "LocationReceiver.Action.LOCATION_UPDATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        // 1. Trace
        Logger logger = new Logger(TAG, context);
        // 2. Process events
        if (intent != null) {
            String appkey = Preferences.getAppKey(context);
            String deviceId = Preferences.getDeviceId(context);
            // Without a usable app key and a non-null device id the broadcast is ignored.
            if (ValueChecks.isUsableString(appkey) && deviceId != null) {
                String action = intent.getAction();
                if (RECEIVER_ACTION.equals(action)) {
                    if (Preferences.isHarmonyEnabled(context)) {
                        try {
                            // The Harmony handler is looked up by class name at run time; a null
                            // result only logs an error and nothing else runs.
                            @SuppressLint("PrivateApi") Class hmsServiceUtils = SystemUtils.loadClass("com.oblazo.android.hms.utils.HMSServiceUtils");
                            if (hmsServiceUtils!=null){
                                Method locationHarmonyReceiver = null;
                                locationHarmonyReceiver = hmsServiceUtils.getDeclaredMethod("locationHarmony", Context.class, Intent.class, boolean.class);
                                // The method is invoked with the Class object as receiver and
                                // false as its third argument; reflection failures are printed and
                                // swallowed.
                                locationHarmonyReceiver.invoke(hmsServiceUtils, context, intent, false);
                            } else {
                                logger.error("HMS is not implemented correctly: hmsServiceUtils is not found").flush();
                            }
                        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    } else {
                        LocationResult locationResult = LocationResult.extractResult(intent);
                        if (locationResult != null) {
                            //get the significant distance for update location
                            int locationDistance = Preferences.getLocationDistance(context) != 0 ? Preferences.getLocationDistance(context) : 100;
                            //get last saved location
                            Location lastSavedLocation = new Location("");
                            lastSavedLocation.setLatitude(Preferences.getLocationLatitude(context));
                            lastSavedLocation.setLongitude(Preferences.getLocationLongitude(context));
                            //send event only if distance is equal or greater than locationDistance
                            Location location = locationResult.getLastLocation();
                            // With the default 100 m, a fix 150 m from the saved point is sent and
                            // saved. A fix 40 m away only logs and leaves the saved point
                            // unchanged, so small moves add up until they cross the threshold.
                            if (location.distanceTo(lastSavedLocation) >= locationDistance) {
                                logger.debug("Latitude: " + location.getLatitude() + " Longitude: " + location.getLongitude()).flush();
                                //send location
                                PushEventRequest request = new PushEventRequest(context);
                                request.setLocation(location.getLatitude(), location.getLongitude());
                                PushApi.sendLocation(request);
                                //save as last location
                                Preferences.setLocationLatitude(context, (float) location.getLatitude());
                                Preferences.setLocationLongitude(context, (float) location.getLongitude());
                            } else {
                                logger.debug("Location change is not significant").flush();
                            }
                        }
                    }
                    if (Preferences.isLocationEnabled(context)) {

                    }
                }
            }
        }
    }

}
