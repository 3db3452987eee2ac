package push.service

import android.content.Context
import android.net.wifi.SupplicantState
import app.api.PushApi
import app.device.PushEventRequest

/**
 * Keeps the last Wi-Fi network seen by the Wi-Fi job and reports each change (another SSID, or
 * connected/disconnected) to the push API as a Wi-Fi event.
 */
object WifiStatusTracker {

    private const val PREFS = "com.oblazo.prefs"
    private const val KEY_SSID = "com.oblazo.prefs.wifiSsid"
    private const val KEY_CONNECTED = "com.oblazo.prefs.wifiConnected"

    @JvmStatic
    fun record(context: Context, ssid: String, state: SupplicantState) {
        val connected = state == SupplicantState.COMPLETED
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (ssid == prefs.getString(KEY_SSID, null) && connected == prefs.getBoolean(KEY_CONNECTED, false)) {
            return
        }
        prefs.edit().putString(KEY_SSID, ssid).putBoolean(KEY_CONNECTED, connected).apply()
        val request = PushEventRequest(context)
        request.setEventType(if (connected) "wifi_connected" else "wifi_disconnected")
        request.setWifiConnected(connected)
        request.setWifiSsid(ssid)
        PushApi.sendWifiEvent(request)
    }
}
