/*
 * Persists the SDK's settings as typed key-value pairs in one private SharedPreferences file, with
 * every key built from a shared prefix. Public setters and getters delegate to private put and get
 * helpers for each type, and the helpers open the file from the given context on every call, so
 * nothing is cached. Setters commit synchronously and report whether the write reached storage,
 * except the push token and device id, which use apply and return nothing. A null context makes
 * getters return their type's default and helper-based setters return false.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import app.model.ExecutionMode;
import app.model.LayoutType;

public class PreferenceStore {

    /**
     * Prefix joined to every key name below so all keys share one namespace in the file; changing
     * it leaves previously stored values unreachable.
     */
    private static final String KEY_PREVIX = "com.oblazo.prefs.";

    private static final String LAYOUT_CUSTOM = KEY_PREVIX + "layoutCustom";
    private static final String EXECUTOR_TYPE = KEY_PREVIX + "executorType";

    private static final String DEFAULT_ACTIVITY = KEY_PREVIX + "defaultActivity";
    private static final String APP_ID = KEY_PREVIX + "appKey";
    private static final String EXTERNAL_ID = KEY_PREVIX + "externalId";
    private static final String DEBUG = KEY_PREVIX + "debug";
    private static final String EXTERNAL_APPS = KEY_PREVIX + "externalApps";
    private static final String SENDER_ID = KEY_PREVIX + "senderId";
    private static final String PUSH_TOKEN = KEY_PREVIX + "pushToken";
    private static final String DEVICE_ID = KEY_PREVIX + "deviceId";
    private static final String DEVICE_ENABLED = KEY_PREVIX + "deviceEnabled";

    private static final String PRODUCT_NAME = KEY_PREVIX + "productName";
    private static final String PRODUCT_VERSION = KEY_PREVIX + "productVersion";

    /**
     * Backs setWifiFilterEnabled and isWifiFilterEnabled. The stored key is the prefix plus
     * wifiFilterEnabled, so changing this string rather than the constant name would lose saved
     * values.
     */
    private static final String FENCE_RECEIVERS = KEY_PREVIX + "wifiFilterEnabled";

    private static final String INBOX_API_URL = KEY_PREVIX + "InboxAPpiURL";
    private static final String INBOX_AUTH_MODE = KEY_PREVIX + "inboxAuthMode";

    private static final String SECURE_SENDING_APP_PUBLIC_KEY = KEY_PREVIX + "secureSendingAppPublicKey";
    private static final String PRIVATE_SECURED_DATA = KEY_PREVIX + "privateSecuredData";

    private static final String PRIVATE_KEY = KEY_PREVIX + "privateKey";
    private static final String PUBLIC_KEY = KEY_PREVIX + "publicKey";

    private static final String IN_APP_ENABLED = KEY_PREVIX + "inAppEnabled";
    private static final String IN_APP_API_URL = KEY_PREVIX + "InAppApiURL";
    private static final String DEVICE_JSON = KEY_PREVIX + "deviceJson";

    private static final String IN_APP_SHOW_ONCE = KEY_PREVIX + "inAppShowOnce";


    private static final String LOCATION_ENABLED = KEY_PREVIX + "locationEnabled";
    private static final String LOCATION_LATITUDE = KEY_PREVIX + "locationLatitude";
    private static final String LOCATION_LONGITUDE = KEY_PREVIX + "locationLongitude";
    private static final String LOCATION_UPDATE_MINUTES = KEY_PREVIX + "locationUpdateMinutes";
    private static final String LOCATION_DISTANCE = KEY_PREVIX + "locationDistance";
    private static final String LOCATION_ACCURACY = KEY_PREVIX + "locationAccuracy";


    private static final String API_ENABLED = KEY_PREVIX + "apiEnabled";
    private static final String API_URL = KEY_PREVIX + "apiURL";

    private static final String MAINTENANCE_START = KEY_PREVIX + "maintenanceStart";
    private static final String MAINTENANCE_END = KEY_PREVIX + "maintenanceEnd";

    private static final String SERVICE_TIME_STAMP = KEY_PREVIX + "serviceTimeStamp";
    private static final String SERVICE_SYNC_TIME = KEY_PREVIX + "serviceSyncTime";

    private static final String NETWORK_EVENTS_ENABLED = KEY_PREVIX + "networkEventsEnabled";
    private static final String NETWORK_SSID = KEY_PREVIX + "networkSSID";
    private static final String NETWORK_UPDATE_MINUTES = KEY_PREVIX + "networkUpdateMinutes";

    /**
     * The preferences field is reassigned on every getter call and used only within that call; the
     * put helpers keep their editor in a local variable. No method relies on a value left by an
     * earlier one.
     */
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    /**
     * Every key lives in this same private file. A null context yields null, and each caller
     * checks for that null instead of throwing.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context != null ? context.getSharedPreferences("com.oblazo.prefs", Context.MODE_PRIVATE) : null;
    }

    /**
     * Also stores the opened file in the static preferences field before returning a fresh editor,
     * or null when there is no context.
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        preferences = getPreferences(context);
        return preferences != null ? preferences.edit() : null;
    }

    /**
     * commit writes synchronously and returns true only once the value is persisted, so false
     * means either a null context or a failed write.
     */
    private static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(context);
        if (editor != null) {
            editor.putBoolean(key, value);
            return editor.commit();
        }
        return false;
    }

    /**
     * A key never written reads as false, the same as a null context, so callers cannot tell an
     * unset flag from a cleared one.
     */
    private static boolean getBoolean(Context context, String key) {
        preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getBoolean(key, false);
        }
        return false;
    }

    /**
     * Same contract as putBoolean: false for a null context or failed commit, otherwise the int is
     * stored when this returns.
     */
    private static boolean putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getEditor(context);
        if (editor != null) {
            editor.putInt(key, value);
            return editor.commit();
        }
        return false;
    }

    /**
     * Unset keys and a null context both read as 0, the value that getLayoutCustom,
     * getExecutorType and hasApiEnabled fall back from.
     */
    private static int getInt(Context context, String key) {
        preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getInt(key, 0);
        }
        return 0;
    }

    /**
     * Used for the service timestamp, so values outside int range fit; follows the same commit
     * contract as the other put helpers.
     */
    private static boolean putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getEditor(context);
        if (editor != null) {
            editor.putLong(key, value);
            return editor.commit();
        }
        return false;
    }

    private static long getLong(Context context, String key) {
        preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getLong(key, 0);
        }
        return 0;
    }

    private static boolean putFloat(Context context, String key, float value) {
        SharedPreferences.Editor editor = getEditor(context);
        if (editor != null) {
            editor.putFloat(key, value);
            return editor.commit();
        }
        return false;
    }

    /**
     * An unset latitude or longitude therefore reads as 0.0, which cannot be told apart from a
     * stored zero.
     */
    private static float getFloat(Context context, String key) {
        preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getFloat(key, 0);
        }
        return 0;
    }

    /**
     * SharedPreferences treats a null value as removing the key, so a later read returns null
     * exactly as if it had never been set.
     */
    private static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getEditor(context);
        if (editor != null) {
            editor.putString(key, value);
            return editor.commit();
        }
        return false;
    }

    /**
     * Default is null rather than an empty string, so every string getter here can return null and
     * callers must check.
     */
    private static String getString(Context context, String key) {
        preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getString(key, null);
        }
        return null;
    }

    /**
     * Stored under the prefix plus appKey.
     */
    public static boolean setAppKey(Context context, String appKey) {
        return putString(context, APP_ID, appKey);
    }

    public static String getAppKey(Context context) {
        return getString(context, APP_ID);
    }


    public static boolean setExternalId(Context context, String externalId) {
        return putString(context, EXTERNAL_ID, externalId);
    }

    public static String getExternalId(Context context) {
        return getString(context, EXTERNAL_ID);
    }

    public static boolean setInboxAuthMode(Context context, String inboxAuthMode) {
        return putString(context, INBOX_AUTH_MODE, inboxAuthMode);
    }

    public static String getExternalApps(Context context) {
        return getString(context, EXTERNAL_APPS);
    }
    public static boolean setExternalApps(Context context, String externalApps) {
        return putString(context, EXTERNAL_APPS, externalApps);
    }

    public static boolean setDebug(Context context, boolean debug) {
        return putBoolean(context, DEBUG, debug);
    }

    public static boolean isDebug(Context context) {
        return getBoolean(context, DEBUG);
    }

    public static boolean setWifiFilterEnabled(Context context, boolean readers) {
        return putBoolean(context, FENCE_RECEIVERS, readers);
    }

    public static boolean isWifiFilterEnabled(Context context) {
        return getBoolean(context, FENCE_RECEIVERS);
    }

    public static String getDefaultActivity(Context context) {
        return getString(context, DEFAULT_ACTIVITY);
    }
    public static boolean setDefaultActivity(Context context, String defaultActivity) {
        return putString(context, DEFAULT_ACTIVITY, defaultActivity);
    }

    public static boolean setSenderId(Context context, String senderId) {
        return putString(context, SENDER_ID, senderId);
    }

    public static String getSenderId(Context context) {
        return getString(context, SENDER_ID);
    }

    public static String getPushToken(Context context) {
        return getString(context, PUSH_TOKEN);

    }
    /**
     * Uses apply instead of commit, so the disk write is queued asynchronously and there is no
     * success flag. Later reads in the same process still see the new token at once.
     */
    public static void setPushToken(Context context, String pushToken) {

        SharedPreferences.Editor editor = getEditor(context);
        if (editor != null) {
            editor.putString(PUSH_TOKEN, pushToken).apply();
        }
    }

    public static String getDeviceId(Context context) {
        return getString(context, DEVICE_ID);
    }
    /**
     * Stores the id only when AppValidator.isDeviceIdValid accepts it; a rejected id is dropped
     * silently and the previous id stays. Like setPushToken, the write uses apply and reports
     * nothing.
     */
    public static void setDeviceId(Context context, String deviceId) {
        if (AppValidator.isDeviceIdValid(deviceId)) {
            SharedPreferences.Editor editor = getEditor(context);
            if (editor != null) {
                editor.putString(DEVICE_ID, deviceId).apply();
            }
        }
    }

    /**
     * Boxes the primitive from getBoolean, so the result is never null; an unset key reads as
     * false.
     */
    public static Boolean getDeviceEnabled(Context context) {
        return getBoolean(context, DEVICE_ENABLED);
    }
    public static boolean setDeviceEnabled(Context context, boolean deviceEnabled ) {
        return putBoolean(context, DEVICE_ENABLED, deviceEnabled);
    }

    public static boolean setProductName(Context context, String productName) {
        return putString(context, PRODUCT_NAME, productName);
    }

    public static String getProductName(Context context) {
        return getString(context, PRODUCT_NAME);
    }

    public static boolean setProductVersion(Context context, String productVersion) {
        return putString(context, PRODUCT_VERSION, productVersion);
    }

    public static String getProductVersion(Context context) {
        return getString(context, PRODUCT_VERSION);
    }

    public static boolean setSecureSendingAppPublicKey(Context context, String secureSendingAppPublicKey) {
        return putString(context, SECURE_SENDING_APP_PUBLIC_KEY, secureSendingAppPublicKey);
    }

    public static String getSecureSendingAppPublicKey(Context context) {
        return getString(context, SECURE_SENDING_APP_PUBLIC_KEY);
    }

    /**
     * A null context returns false without writing, as for every boolean setter here.
     */
    public static boolean setPrivateSecuredData(Context context, boolean isPrivateSecuredData) {
        return putBoolean(context, PRIVATE_SECURED_DATA, isPrivateSecuredData);
    }

    public static boolean isPrivateSecuredData(Context context) {
        return getBoolean(context, PRIVATE_SECURED_DATA);
    }


    public static String getPrivateKey(Context context) {
        return getString(context, PRIVATE_KEY);
    }

    public static boolean setPublicKey(Context context, String publicKey) {
        return putString(context, PUBLIC_KEY, publicKey);
    }

    public static String getPublicKey(Context context) {
        return getString(context, PUBLIC_KEY);
    }

    public static boolean setInboxApiURL(Context context, String inboxApiURL) {
        return putString(context, INBOX_API_URL, inboxApiURL);
    }

    public static boolean setInAppApiURL(Context context, String inAppApiURL) {
        return putString(context, IN_APP_API_URL, inAppApiURL);
    }

    public static String getInAppApiURL(Context context) {
        return getString(context, IN_APP_API_URL);
    }
    public static String getDeviceJson(Context context) {
        return getString(context, DEVICE_JSON);
    }
    /**
     * Serialises the object with toString and stores the text. A null json throws
     * NullPointerException before anything is written, and getDeviceJson hands back the raw string
     * for the caller to parse.
     */
    public static boolean setDeviceJson(Context context, JSONObject json) {
        return putString(context, DEVICE_JSON, json.toString());
    }

    public static boolean setInAppEnabled(Context context, boolean inAppEnabled) {
        return putBoolean(context, IN_APP_ENABLED, inAppEnabled);
    }

    public static String getInAppShowOnce(Context context) {
        return getString(context, IN_APP_SHOW_ONCE);
    }

    /**
     * The value is stored as an arbitrary string and returned unchanged by getInAppShowOnce.
     */
    public static boolean setInAppShowOnce(Context context, String showonce) {
        return putString(context, IN_APP_SHOW_ONCE, showonce);
    }


    /**
     * Stores the enum's int value, so a null layoutCustom throws before writing; getLayoutCustom
     * turns the int back into an enum.
     */
    public static boolean setLayoutCustom(Context context, LayoutType layoutCustom) {
        return putInt(context, LAYOUT_CUSTOM, layoutCustom.getValue());

    }

    /**
     * Only a stored int equal to LayoutType.custom's value maps back to custom. Any other int,
     * including the 0 read for an unset key or a null context when it differs from custom's value,
     * yields basic_native.
     */
    public static LayoutType getLayoutCustom(Context context) {
        int value = getInt(context, LAYOUT_CUSTOM);
        if (value == LayoutType.custom.getValue()) {
            return LayoutType.custom;
        }
        return LayoutType.basic_native;
    }

    /**
     * Maps stored ints 1 to 5 to the listed modes in order. A 0 from an unset key or null context,
     * and any value outside 1 to 5, falls through the switch to EXECUTOR_THREAD; for example, 4
     * yields ASYNC_EXECUTOR and 7 yields EXECUTOR_THREAD.
     */
    public static ExecutionMode getExecutorType(Context context) {
        int executorType = getInt(context, EXECUTOR_TYPE);
        switch (executorType) {
            case 1:
                return ExecutionMode.THREAD;
            case 2:
                return ExecutionMode.ASYNC_RUNNABLE;
            case 3:
                return ExecutionMode.ASYNC_BACKGROUND;
            case 4:
                return ExecutionMode.ASYNC_EXECUTOR;
            case 5:
                return ExecutionMode.EXECUTOR_RUNNABLE;

        }
        return ExecutionMode.EXECUTOR_THREAD;
    }

    public static boolean setLocationEnabled(Context context, boolean locationEnabled) {
        return putBoolean(context, LOCATION_ENABLED, locationEnabled);
    }

    public static boolean isLocationEnabled(Context context) {
        return getBoolean(context, LOCATION_ENABLED);
    }

    /**
     * Coordinates are kept as 32-bit floats, so the value read back is the float nearest to the
     * one passed.
     */
    public static boolean setLocationLatitude(Context context, float locationLatitude) {
        return putFloat(context, LOCATION_LATITUDE, locationLatitude);
    }

    public static float getLocationLatitude(Context context) {
        return getFloat(context, LOCATION_LATITUDE);
    }

    public static boolean setLocationLongitude(Context context, float locationLongitude) {
        return putFloat(context, LOCATION_LONGITUDE, locationLongitude);
    }

    public static float getLocationLongitude(Context context) {
        return getFloat(context, LOCATION_LONGITUDE);
    }


    /**
     * Minutes, distance and accuracy all go through the int helpers and read back as 0 when unset.
     */
    public static boolean setLocationUpdateMinutes(Context context, int locationUpdateMinutes) {
        return putInt(context, LOCATION_UPDATE_MINUTES, locationUpdateMinutes);
    }

    public static int getLocationUpdateMinutes(Context context) {
        return getInt(context, LOCATION_UPDATE_MINUTES);
    }

    public static boolean setLocationDistance(Context context, int locationDistance) {
        return putInt(context, LOCATION_DISTANCE, locationDistance);
    }

    public static int getLocationDistance(Context context) {
        return getInt(context, LOCATION_DISTANCE);
    }

    public static boolean setLocationAccuracy(Context context, int locationAccuracy) {
        return putInt(context, LOCATION_ACCURACY, locationAccuracy);
    }

    public static boolean setApiEnabled(Context context, int provider) {
        return putInt(context, API_ENABLED, provider);
    }

    /**
     * True unless the stored int is exactly -1, so a key never set (read as 0) or a null context
     * counts as enabled. For example, setApiEnabled(context, -1) makes this false and
     * setApiEnabled(context, 2) makes it true.
     */
    public static boolean hasApiEnabled(Context context) {
        int value = getInt(context, API_ENABLED);
        return value != -1;
    }

    public static boolean setApiURL(Context context, String api_url) {
        return putString(context, API_URL, api_url);
    }

    public static String getApiURL(Context context) {
        return getString(context, API_URL);
    }

    public static boolean setMaintenanceStart(Context context, String mStart) {
        return putString(context, MAINTENANCE_START, mStart);
    }

    public static String getMaintenanceStart(Context context) {
        return getString(context, MAINTENANCE_START);
    }

    public static boolean setMaintenanceEnd(Context context, String mEnd) {
        return putString(context, MAINTENANCE_END, mEnd);
    }

    public static String getMaintenanceEnd(Context context) {
        return getString(context, MAINTENANCE_END);
    }

    /**
     * Kept as a long via putLong; getServiceTimeStamp returns 0 when nothing has been stored.
     */
    public static boolean setServiceTimeStamp(Context context, long serviceTimeStamp) {
        return putLong(context, SERVICE_TIME_STAMP, serviceTimeStamp);
    }

    public static long getServiceTimeStamp(Context context) {
        return getLong(context, SERVICE_TIME_STAMP);
    }

    public static boolean setServiceSyncTime(Context context, int  serviceSyncTime) {
        return putInt(context, SERVICE_SYNC_TIME, serviceSyncTime);
    }

    /**
     * Returns 0 when unset or when the context is null.
     */
    public static int getServiceSyncTime(Context context) {
        return getInt(context, SERVICE_SYNC_TIME);
    }

    public static boolean isNetworkEventsEnabled(Context context) {
        return getBoolean(context, NETWORK_EVENTS_ENABLED);
    }

    public static boolean setNetworkEventsEnabled(Context context, boolean networkEvents) {
        return putBoolean(context, NETWORK_EVENTS_ENABLED, networkEvents);
    }

    /**
     * Network update minutes and SSID follow the same pattern: unset reads as 0 and null
     * respectively.
     */
    public static boolean setNetworkUpdateMinutes(Context context, int networkUpdateMinutes) {
        return putInt(context, NETWORK_UPDATE_MINUTES, networkUpdateMinutes);
    }
    public static int getNetworkUpdateMinutes(Context context) {
        return getInt(context, NETWORK_UPDATE_MINUTES);
    }
    public static boolean setNetworkSSID(Context context, String networkSSID) {
        return putString(context, NETWORK_SSID, networkSSID);
    }
    public static String getNetworkSSID(Context context) {
        return getString(context, NETWORK_SSID);
    }

}
