/*
 * Collects a description of the device and the host app once, at construction, and stores each
 * value in one of the fields inherited from MessageData, whose names do not match their contents.
 * Settings such as platform flavour, product name and version, device id and external id come from
 * Preferences. The rest comes from Build, the telephony service, the package manager, the default
 * locale and the time zone. Lookups that can fail are wrapped, so a failure logs a warning and
 * leaves the field at its default.
 */
package app.inapp

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import app.push.data.MessageData
import app.support.Logger
import app.support.Preferences
import app.support.SystemUtils
import java.util.Locale
import java.util.TimeZone

class DeviceInfo(context: Context) : MessageData() {
    private val logTag = "[SDK]InAppDevice"
    private val deviceIdKey = "deviceId"
    private val logger = Logger(logTag, context)

    init {
        title =
            if (Preferences.isHarmonyEnabled(context))
                "harmony"
            else
                "android"

        image = Preferences.getProductName(context)
        sound = Preferences.getProductVersion(context)

        icon = "Android"
        color = android.os.Build.VERSION.RELEASE
        // The OS release and API level end up combined in one string, for example "14 (SDK:34)".
        color = color + " (SDK:" + android.os.Build.VERSION.SDK_INT + ")"
        link = android.os.Build.BRAND.uppercase(Locale.ROOT)
        category = android.os.Build.MODEL.uppercase(Locale.ROOT)

        // Stays "unknown" when the telephony lookup throws or the operator name is null or empty.
        priority = "unknown"
        try {
            val phoneManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (phoneManager.networkOperatorName != null && phoneManager.networkOperatorName != "")
                priority = phoneManager.networkOperatorName
        } catch (e: Exception) {
            logger.warning(e.localizedMessage).flush()
            e.printStackTrace()
        }

        channel =
            if (SystemUtils.isLargeScreen(context))
                "tablet"
            else
                "mobile"

        try {
            val pInfo: PackageInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            // If the lookup throws, group keeps whatever value MessageData gave it.
            group = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            logger.warning(e.localizedMessage).flush()
            e.printStackTrace()
        } catch (e: Exception) {
            logger.warning(e.localizedMessage).flush()
            e.printStackTrace()
        }

        // extra carries the in-app device id and tag carries the external id.
        extra = Preferences.getInAppDeviceId(context)
        tag = Preferences.getExternalId(context)

        if (Locale.getDefault() != null)
            ticker = Locale.getDefault().toString()

        val tz = TimeZone.getDefault()
        // getOffset returns milliseconds, including daylight saving, at the current instant.
        // Integer division by 60000 gives minutes, so +2h (7,200,000 ms) becomes 120.
        if (tz != null) {
            sender = tz.id
            // current UTC offset in minutes
            badge = (tz.getOffset(System.currentTimeMillis()) / 60000)
        }
    }
}
