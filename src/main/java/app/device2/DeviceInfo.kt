/*
 * Gathers device, OS, app and locale details into the inherited MessageData fields, restores them
 * from a JSON string or JSONObject, and writes them back out as JSON under descriptive keys. Every
 * constructor path first runs initialize, which reads live values from Preferences, DeviceStore,
 * Build and system services. A JSON source then overwrites only the keys it contains.
 * restoreFromJson also stores the external apps array and the enabled flag in DeviceStore, while
 * restoreFromJsonString only reads from it. toJson and the restore methods share one key mapping:
 * for example deviceId sits in extra, platform in title, osVersion in color, timeOffset in badge
 * and externalCode in tag.
 */
package app.device2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import app.push.data.MessageData
import app.support.DeviceUtils
import app.support.Logger
import app.support.Preferences
import app.support.SystemUtils
import push.service.DeviceStore
import java.io.Serializable
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The primary constructor keeps the context for signAndSetExternalCode and fills the fields from
 * the device through the init block; a non-empty stringJson is then applied on top.
 */
class DeviceInfo @JvmOverloads constructor(context: Context, stringJson: String = "") : MessageData(), Serializable {

    /**
     * Read from DeviceStore by initialize, and written under pushTokenKey by toJson only when it
     * is non-null.
     */
    private var pushToken: String? = null

    /**
     * Stays null when nothing is stored or parsing fails. toJson writes only each entry's appId
     * and leaves out the key when the array is empty.
     */
    private var externalApps: Array<ExternalApp?>? = null

    /**
     * Kept for signAndSetExternalCode, which takes no context parameter.
     */
    private var appContext: Context = context

    companion object Factory {

        val logTag: String
            get() = "[IND]Device"

        private val pushTokenKey = "pushToken"
        /**
         * Public so that callers can use the same key that buildDeviceJson, the restore methods
         * and toJson use.
         */
        val externalAppsKey = "externalApps"

        @Throws(JSONException::class)
        fun buildDeviceJson(context: Context): JSONObject {
            val logger = Logger(logTag, context)
            val targetJson = JSONObject()

            targetJson.put("deviceId", Preferences.getDeviceId(context))
            val deviceStorage = DeviceStore.instance
            targetJson.put("enabled", deviceStorage.isEnabled(context))
            
            try {
                if (deviceStorage.getStoredExternalApps(context) != null) {
                    targetJson.put(externalAppsKey, JSONArray(deviceStorage.getStoredExternalApps(context)))
                }
            } catch (e: NullPointerException) {
                logger.warning(e.localizedMessage).flush()
                e.printStackTrace()
            } catch (e: Exception) {
                logger.warning(e.localizedMessage).flush()
                e.printStackTrace()
            }

            return targetJson
        }

        @Throws(JSONException::class)
        fun getDeviceIdFrom(json: JSONObject): String? {
            var deviceId: String? = null

            if (json.has("deviceId")) {
                deviceId = json.getString("deviceId")
            }

            return deviceId
        }

        /**
         * Builds a fresh DeviceInfo from the live device state. isEnabled -1 leaves active
         * untouched, 1 sets it to true, and any other value, such as 0 or 2, sets it to false.
         */
        fun createDevice(context: Context, newDevice: DeviceInfo, isEnabled: Int): DeviceInfo {
            val device = DeviceInfo(context, "")

            if (isEnabled != -1) {
                try {
                    device.active = isEnabled == 1
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            return device
        }
    }

    /**
     * The call to this(context) runs initialize before restoreFromJson, which calls initialize
     * again. The second pass keeps externalApps because initialize loads apps only while the field
     * is null.
     */
    constructor(context: Context, json: JSONObject) : this(context) {
        restoreFromJson(context, json)
    }

    /**
     * Initialize the Device Info object with the device info.
     *
     * @param context
     */
    init {
        // The property initializers above run before this block, so pushToken and externalApps are
        // still null when initialize first reads them.
        initialize(context)

        if (stringJson != "") {
            restoreFromJsonString(context, stringJson)
        }
    }

    /**
     * Overwrites the fields from the current device each time it is called. A failure in one
     * source is logged, and only that field keeps its earlier value.
     */
    fun initialize(context: Context) {
        val logger = Logger(logTag, context)
        val deviceStorage = DeviceStore.instance
        extra = Preferences.getDeviceId(context)
        pushToken = deviceStorage.getStoredPushToken(context)

        try {
            // Loads the stored apps only when none are set yet, so a repeated call keeps apps that
            // were restored from JSON.
            if (externalApps == null) {
                if (deviceStorage.getStoredExternalApps(context) != null) {
                    val targetJson = JSONArray(deviceStorage.getStoredExternalApps(context))
                    externalApps = ExternalApp.parseApps(context, targetJson)
                }
            }
        } catch (e: JSONException) {
            logger.warning(e.localizedMessage).flush()
            e.printStackTrace()
        } catch (e: NullPointerException) {
            logger.warning(e.localizedMessage).flush()
            e.printStackTrace()
        } catch (e: Exception) {
            logger.warning(e.localizedMessage).flush()
            e.printStackTrace()
        }

        title = if (Preferences.isHarmonyEnabled(context)) "harmony" else "android"
        // body is the fixed string that toJson writes as version.
        body = "5.20.2"
        image = Preferences.getProductName(context)
        sound = Preferences.getProductVersion(context)
        icon = "Android"
        color = Build.VERSION.RELEASE
        // For example, release 13 on SDK 33 gives "13 (SDK:33)".
        color += " (SDK:" + Build.VERSION.SDK_INT + ")"
        link = Build.BRAND.uppercase(Locale.getDefault())
        category = Build.MODEL.uppercase(Locale.getDefault())
        // Keeps "unknown" when the operator name is null or empty, or when the telephony service
        // lookup throws.
        priority = "unknown"

        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (telephonyManager.networkOperatorName != null && telephonyManager.networkOperatorName != "") {
                priority =  telephonyManager.networkOperatorName
            }
        } catch (e: Exception) {
            logger.warning(e.localizedMessage).flush()
            e.printStackTrace()
        }

        if (SystemUtils.isLargeScreen(context)) {
            // Written by toJson as deviceType.
            channel = "tablet"
        } else {
            channel = "mobile"
        }

        try {
            // versionName can be null, and toJson then leaves out appVersion.
            group = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            logger.warning(e.localizedMessage).flush()
            e.printStackTrace()
        } catch (e: Exception) {
            logger.warning(e.localizedMessage).flush()
            e.printStackTrace()
        }

        tag = Preferences.getExternalId(context)

        if (Locale.getDefault() != null) {
            // For example "en_US", written as locale.
            ticker = Locale.getDefault().toString()
        }

        if (TimeZone.getDefault() != null) {
            sender = TimeZone.getDefault().id
            // The offset is converted from milliseconds to minutes; UTC+2 gives 7200000 / 60000 =
            // 120, and UTC+5:30 gives 330.
            badge = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000
        }
    }

    /**
     * Applies only the keys present in the string over the values from initialize. A parse or type
     * error stops at the failing key and is logged, and the keys before it stay applied.
     */
    fun restoreFromJsonString(context: Context, stringJson: String) {
        val logger = Logger(logTag, context)
        val deviceStorage = DeviceStore.instance

        try {
            if (stringJson == "") {
                return
            }

            val json = JSONObject(stringJson)

            if (json.has("deviceId")) {
                extra = getDeviceIdFrom(json)
            }

            if (json.has("enabled")) {
                active = json.getBoolean("enabled")
            }

            // A missing or empty externalApps array falls back to the stored list, which is built
            // with the ExternalApp JSONObject constructor instead of parseApps, and errors there
            // are only printed.
            if (json.has(externalAppsKey) && json.getJSONArray(externalAppsKey).length() > 0) {
                externalApps = ExternalApp.parseApps(context, json.getJSONArray(externalAppsKey))
            } else {
                try {
                    if (deviceStorage.getStoredExternalApps(context) != null) {
                        val targetJson = JSONArray(deviceStorage.getStoredExternalApps(context))
                        // The array is sized before it is filled, so if one element fails to
                        // convert, that slot and all later slots stay null.
                        externalApps = arrayOfNulls(targetJson.length())
                        for (i in 0 until targetJson.length()) {
                            externalApps?.set(i, ExternalApp(targetJson.getJSONObject(i)))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (json.has(pushTokenKey)) {
                pushToken = json.getString(pushTokenKey)
            }

            if (json.has("platform")) {
                title = json.getString("platform")
            }

            if (json.has("version")) {
                body = json.getString("version")
            }

            if (json.has("productName")) {
                image = json.getString("productName")
            }
            if (json.has("productVersion")) {
                sound = json.getString("productVersion")
            }

            if (json.has("osName")) {
                icon = json.getString("osName")
            }

            if (json.has("osVersion")) {
                color = json.getString("osVersion")
            }

            if (json.has("deviceBrand")) {
                link = json.getString("deviceBrand")
            }

            if (json.has("deviceModel")) {
                category = json.getString("deviceModel")
            }

            if (json.has("operator")) {
                priority = json.getString("operator")
            }

            if (json.has("deviceType")) {
                channel = json.getString("deviceType")
            }

            if (json.has("appVersion")) {
                group = json.getString("appVersion")
            }

            if (json.has("locale")) {
                ticker = json.getString("locale")
            }

            if (json.has("timeZone")) {
                sender = json.getString("timeZone")
            }

            if (json.has("timeOffset")) {
                // getInt throws JSONException for a non-numeric timeOffset, so externalCode is
                // then skipped too.
                badge = json.getInt("timeOffset")
            }

            if (json.has("externalCode")) {
                tag = json.getString("externalCode")
            }
        } catch (e: JSONException) {
            logger.warning(e.localizedMessage).flush()
            e.printStackTrace()
        } catch (e: Exception) {
            logger.warning(e.localizedMessage).flush()
            e.printStackTrace()
        }
    }

    /**
     * Restore the Device info from the given JSON object.
     *
     * @param context Application context
     * @param json    JSONObject with the device data
     */
    fun restoreFromJson(context: Context, json: JSONObject) {
        initialize(context)
        val logger = Logger(logTag, context)
        val deviceStorage = DeviceStore.instance

        try {
            if (json.has("deviceId")) {
                extra = getDeviceIdFrom(json)
            }

            if (json.has(externalAppsKey)) {
                // The raw array is stored as received, while the field holds what
                // ExternalApp.filterInstalled returns for it.
                externalApps = ExternalApp.filterInstalled(context, json.getJSONArray(externalAppsKey))
                deviceStorage.setStoredExternalApps(context, json.getJSONArray(externalAppsKey).toString())
            }
            if (json.has("enabled")) {
                active = json.getBoolean("enabled")
                // Persisted through DeviceStore.setEnabled as well as kept on this object.
                deviceStorage.setEnabled(context, active)
            }
        } catch (e: JSONException) {
            logger.warning(e.localizedMessage).flush()
            e.printStackTrace()
        } catch (e: Exception) {
            logger.warning(e.localizedMessage).flush()
            e.printStackTrace()
        }
    }

    fun getDeviceId(): String? = extra

    fun getPlatform(): String? = title

    fun getExternalCode(): String? = tag

    fun getPushToken(): String? {
        return pushToken
    }

    fun setExternalApps(externalApps: Array<ExternalApp?>?) {
        this.externalApps = externalApps
    }

    /**
     * tag, which is sent as externalCode, gets the value DeviceUtils.computeHmac returns for
     * "HmacSHA256", externalCode and secretKey, not the plain externalCode.
     */
    fun signAndSetExternalCode(externalCode: String?, secretKey: String?) {
        tag = DeviceUtils.computeHmac(appContext, "HmacSHA256", externalCode, secretKey)
    }

    fun setPushToken(pushToken: String?) {
        this.pushToken = pushToken
    }

    /**
     * Build a JSON representation of the device information.
     *
     * @return JSONObject
     */
    fun toJson(): JSONObject {
        val json = JSONObject()

        try {
            if (pushToken != null) {
                json.put(pushTokenKey, this.pushToken)
            }

            if (extra != null) {
                json.put("deviceId", this.extra)
            }

            json.put("platform", this.title)
            json.put("version", this.body)
            json.put("productName", this.image)
            json.put("productVersion", this.sound)
            json.put("osName", this.icon)
            json.put("osVersion", this.color)
            json.put("deviceBrand", this.link)
            json.put("deviceModel", this.category)
            if (priority != null) {
                 json.put("operator", this.priority)
            }
            json.put("deviceType", this.channel)
            if (group != null) {
                json.put("appVersion", this.group)
            }
            json.put("locale", this.ticker)
            json.put("timeZone", this.sender)
            json.put("timeOffset", this.badge)
        } catch (e: JSONException) {
            e.printStackTrace()
            return json
        }

        try {
            if (externalApps != null && externalApps!!.size > 0) {
                val array = JSONArray()

                for (app in externalApps!!) {
                    // Only appId is written, so two apps give an array of their two IDs and no
                    // other app data.
                    array.put(app?.appId)
                }

                json.put(externalAppsKey, array)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Put in its own try so that a failure in the external apps step does not drop it.
            if (tag != null) {
                json.put("externalCode", tag)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return json
    }

    /**
     * Returns "{}" if toJson throws past its own catches.
     */
    override fun toString(): String {
        var json = JSONObject()
        try {
            json = toJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json.toString()
    }
}
