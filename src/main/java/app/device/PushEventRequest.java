/*
 * Builds JSON bodies for device event requests: received, click, update, location and wifi events.
 * Setters store event data in fields. Each build method then creates a fresh JSON object from them
 * and assigns it to body, so only the last builder called decides what is sent. The device id is
 * read from Preferences once, in the constructor, and is put into every body.
 */
package app.device;

import android.content.Context;

import app.api.BaseRequest;

import app.device2.PushMessage;

import app.support.Preferences;

import org.json.JSONException;
import org.json.JSONObject;

public class PushEventRequest extends BaseRequest {
    private int applicationId;
    /**
     * Sent as 0 in click events unless setClickedButton changes it.
     */
    private int clickedButton = 0;
    private String deviceId;
    private String eventType;
    /**
     * Stays null until setExtraParams receives a non-null string.
     */
    private JSONObject extraParams;
    private String externalCode;
    private double latitude;
    private double longitude;
    private boolean pushSecure;
    private String pushId;
    private int status;
    /**
     * Boxed, so it stays null when it was never set.
     */
    private Boolean wifiConnected;
    private String wifiSsid;

    public PushEventRequest(Context context) {
        super(context);
        this.deviceId = Preferences.getDeviceId(context);
        this.externalCode = Preferences.getExternalId(context);
    }

    public String getEventType() {
        return this.eventType;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Always sends eventType update, whatever the eventType field holds. Latitude and longitude
     * are 0.0 unless setLocation ran first.
     */
    public PushEventRequest buildLocationUpdate() {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", this.deviceId);
            json.put("eventType", "update");
            json.put("latitude", this.latitude);
            json.put("longitude", this.longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.body = json;
        return this;
    }

    public PushEventRequest buildClickEvent() {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", this.deviceId);
            json.put("platform", Preferences.isHarmonyEnabled(this.context) ? "harmony" : "android");
            json.put("eventType", this.eventType);
            // Reads the external id again from Preferences instead of using externalCode from the
            // constructor, so a change made since construction is picked up.
            json.put("externalCode", Preferences.getExternalId(this.context));
            json.put("pushId", this.pushId);
            json.put("clickedButton", this.clickedButton);
            // The object returned by copyCustomFields becomes the body, after the standard keys
            // are set.
            json = PushMessage.Companion.copyCustomFields(this.extraParams, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.body = json;
        return this;
    }

    public PushEventRequest buildUpdateEvent() {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", this.deviceId);
            json.put("eventType", "update");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.body = json;
        return this;
    }

    public PushEventRequest buildWifiEvent() {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", this.deviceId);
            json.put("eventType", this.eventType);
            // With Android's JSONObject, putting a null value removes the key, so unset wifi
            // fields are left out of the body.
            json.put("wifiConnected", this.wifiConnected);
            json.put("wifiSSID", this.wifiSsid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.body = json;
        return this;
    }

    public PushEventRequest buildPushReceived() {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", this.deviceId);
            json.put("platform", Preferences.isHarmonyEnabled(this.context) ? "harmony" : "android");
            json.put("applicationId", this.applicationId);
            json.put("pushId", this.pushId);
            json.put("isPushSecure", this.pushSecure);
            // eventType is fixed to received, whatever setEventType was given.
            json.put("eventType", "received");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.body = json;
        return this;
    }

    public void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
    }

    public void setClickedButton(int clickedButton) {
        this.clickedButton = clickedButton;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A null string keeps any earlier value. Malformed JSON throws a RuntimeException that wraps
     * the JSONException.
     */
    public void setExtraParams(String extraParams) {
        if (extraParams != null) {
            try {
                this.extraParams = new JSONObject(extraParams);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setWifiConnected(Boolean wifiConnected) {
        this.wifiConnected = wifiConnected;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setPushSecure(boolean pushSecure) {
        this.pushSecure = pushSecure;
    }
}
