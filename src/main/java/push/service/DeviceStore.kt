package push.service

import android.content.Context
import android.content.SharedPreferences
import app.push.data.NativeAdType
import app.support.Preferences
import org.json.JSONObject

/**
 * Push token and device registration state, kept in the push preferences file. The token has
 * several names among its callers (pushToken, token, storedPushToken); they all read one value.
 */
class DeviceStore {

    companion object {
        @JvmField
        val instance: Companion = this

        private const val PREFIX = "com.oblazo.prefs."

        private fun prefs(context: Context): SharedPreferences =
            context.getSharedPreferences("com.oblazo.prefs", Context.MODE_PRIVATE)

        private fun putBoolean(context: Context, key: String, value: Boolean) =
            prefs(context).edit().putBoolean(PREFIX + key, value).apply()

        private fun putInt(context: Context, key: String, value: Int) =
            prefs(context).edit().putInt(PREFIX + key, value).apply()

        private fun putString(context: Context, key: String, value: String?) =
            prefs(context).edit().putString(PREFIX + key, value).apply()

        /** Touches the preferences file so the first read on a worker thread finds it loaded. */
        fun initialize(context: Context) {
            prefs(context)
        }

        fun getPushToken(context: Context): String? = prefs(context).getString(PREFIX + "pushToken", null)
        fun getToken(context: Context): String? = getPushToken(context)
        fun getStoredPushToken(context: Context): String? = getPushToken(context)
        fun setPushToken(context: Context, token: String?) = putString(context, "pushToken", token)
        fun saveToken(context: Context, token: String?) = setPushToken(context, token)

        /** -1 until the permission was asked for, then 1 granted or 0 refused. */
        fun getNotificationPermissionState(context: Context): Int =
            prefs(context).getInt(PREFIX + "notificationPermissionState", -1)
        fun setNotificationPermissionState(context: Context, state: Int) =
            putInt(context, "notificationPermissionState", state)

        fun getWifiInterval(context: Context): Int = prefs(context).getInt(PREFIX + "wifiFilterInterval", 0)
        fun getIntervalMinutes(context: Context): Int = getWifiInterval(context)
        fun isWifiServiceEnabled(context: Context): Boolean = prefs(context).getBoolean(PREFIX + "wifiServiceEnabled", false)
        fun setWifiServiceEnabled(context: Context, enabled: Boolean) = putBoolean(context, "wifiServiceEnabled", enabled)
        fun isWifiAlarmEnabled(context: Context): Boolean = isActive(context)
        fun isAllowed(context: Context): Boolean = isWifiServiceEnabled(context)

        /** The device's enabled flag as the server last reported it; true until told otherwise. */
        fun isEnabled(context: Context): Boolean = prefs(context).getBoolean(PREFIX + "deviceEnabled", true)
        fun setEnabled(context: Context, enabled: Boolean) = putBoolean(context, "deviceEnabled", enabled)

        fun getStoredExternalApps(context: Context): String? = prefs(context).getString(PREFIX + "externalApps", null)
        fun getExternalApps(context: Context): String? = getStoredExternalApps(context)
        fun setStoredExternalApps(context: Context, apps: String?) = putString(context, "externalApps", apps)

        /** Silent mode is the app's "notifications disabled" setting; it disables the channel. */
        fun setSilentMode(context: Context, silent: Boolean) = putBoolean(context, "silentMode", silent)
        fun isChannelDisabled(context: Context): Boolean = prefs(context).getBoolean(PREFIX + "silentMode", false)

        fun setAppKey2(context: Context, appKey2: String?) = putString(context, "appKey2", appKey2)
        fun setNetworkUpdateMinutes(context: Context, minutes: Int) = putInt(context, "networkUpdateMinutes", minutes)
        fun setSendingEnabled(context: Context, enabled: Boolean) = putBoolean(context, "sendingEnabled", enabled)
        fun setForceRegistration(context: Context, force: Boolean) = putBoolean(context, "forceRegistration", force)

        /** Event sending can be switched on only while the device is enabled. */
        fun canActivate(context: Context): Boolean = isEnabled(context)
        fun isActive(context: Context): Boolean = prefs(context).getBoolean(PREFIX + "eventsActive", false)
        fun setActive(context: Context, active: Boolean) = putBoolean(context, "eventsActive", active)

        fun setLayout(context: Context, layout: NativeAdType) = putString(context, "layout", layout.name)
        fun getNativeAdType(context: Context): NativeAdType? =
            prefs(context).getString(PREFIX + "layout", null)?.let { NativeAdType.valueOf(it) }

        fun isDeviceRegistered(context: Context): Boolean = prefs(context).getBoolean(PREFIX + "deviceRegistered", false)
        fun setDeviceRegistered(context: Context, registered: Boolean) = putBoolean(context, "deviceRegistered", registered)

        /** Keeps the device id and enabled flag of a device response. */
        fun saveFromJson(context: Context, json: JSONObject) {
            if (json.has("deviceId")) {
                Preferences.setDeviceId(context, json.getString("deviceId"))
            }
            if (json.has("enabled")) {
                setEnabled(context, json.getBoolean("enabled"))
            }
        }
    }
}
