package app.wifi

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import app.alarm.AlarmReceiver
import app.support.Logger
import app.support.Intents
import push.service.DeviceStore
import push.service.WifiStatusTracker

class WifiStatusJobService : JobService() {

    private var wifiManager: WifiManager?= null

    override fun onStartJob(parameters: JobParameters): Boolean {
        val ctx = applicationContext
        val store = DeviceStore
        if (!store.isEnabled(ctx) || !store.isAllowed(ctx) || store.getIntervalMinutes(
                ctx
            ) <= 0
        ) {
            // When tracking is disabled or not allowed, or the interval is zero or negative,
            // nothing is recorded and no alarm is registered.
            return true
        }
        // From Android 12 the SSID is read from a network callback instead of
        // WifiManager.connectionInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                val networkRequest = NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build()
                val connectivityManager: ConnectivityManager =
                    ctx.getSystemService(ConnectivityManager::class.java)!!
                // Records the SSID each time the Wi-Fi network's capabilities change. The alarm
                // below still schedules the next run.
                connectivityManager.registerNetworkCallback(
                    networkRequest,
                    WifiNetworkCallback(ctx)
                )
                registerWifiAlarm(ctx)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            try {
                wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
                if (wifiManager!!.connectionInfo.ssid != null) {
                    val raw = wifiManager!!.connectionInfo.ssid
                    // Android wraps UTF-8 SSIDs in double quotes, so "\"Home\"" is stored as
                    // "Home".
                    val ssid = raw.replace("\"", "")
                    val supplicant: SupplicantState = wifiManager!!.connectionInfo.supplicantState
                    WifiStatusTracker.record(applicationContext, ssid, supplicant)
                }
                registerWifiAlarm(applicationContext)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return true
    }

    class WifiNetworkCallback(private val ctx: Context) :
        ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            try {
                super.onCapabilitiesChanged(network, networkCapabilities)
                // A null or non-WifiInfo transportInfo makes this cast throw, and the catch below
                // swallows it.
                val wifiInfo = networkCapabilities.transportInfo as WifiInfo
                val raw = wifiInfo.ssid
                if (raw != null) {
                    val ssid = raw.replace("\"", "")
                    val supplicant: SupplicantState = wifiInfo.supplicantState
                    WifiStatusTracker.record(ctx, ssid, supplicant)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun registerWifiAlarm(ctx: Context) {
        val logger = Logger("WifiStatusService", ctx)
        val alarm = ctx.getSystemService(ALARM_SERVICE) as AlarmManager
        val intent = Intent(ctx, AlarmReceiver::class.java)
        intent.setAction(AlarmReceiver.ACTION_NETWORK_ALARM)
        // The fixed request code 0, the same action and FLAG_UPDATE_CURRENT give the same
        // PendingIntent each time, so each set() replaces the pending alarm rather than adding
        // one.
        val wifiAlarmPendingIntent = PendingIntent.getBroadcast(
            ctx,
            0,
            intent,
            Intents.addImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )
        try {
            logger.debug("WiFi Status Service->registerWifiAlarmService")
            val intervalMinutes = DeviceStore.getIntervalMinutes(ctx)
            // For example, 15 minutes gives 15 * 60 * 1000 = 900000 ms.
            val delayNetworkMillis = intervalMinutes * 60 * 1000
            val triggerTime = System.currentTimeMillis() + delayNetworkMillis
            // RTC_WAKEUP counts in wall-clock time and wakes the device when the alarm fires.
            alarm.set(AlarmManager.RTC_WAKEUP, triggerTime, wifiAlarmPendingIntent)
        } catch (ex: NullPointerException) {
            logger.error(ex.toString())
        }
    }

    override fun onStopJob(parameters: JobParameters): Boolean {
        return true
    }
}
