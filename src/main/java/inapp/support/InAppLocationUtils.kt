/*
 * Registers periodic location updates for the in-app module and asks for the permissions they
 * need. requestLocationAccess is the entry point: it checks the configuration and the
 * fine-location permission, then calls registerLocationService. registerLocationService uses
 * isPlayServicesAvailable to choose between a Harmony class loaded by reflection and a location
 * request delivered as a broadcast to InAppLocationReceiver. The interval comes from Preferences
 * in minutes and is applied in milliseconds.
 */
package inapp.support

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import app.receiver.InAppLocationReceiver
import app.support.Logger
import app.support.Preferences
import app.support.SystemUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.location.LocationRequest
import config.InAppBootTask
import java.lang.reflect.InvocationTargetException

/**
 * Clase utilitaria para peticiones y registro en servicios de localización
 *
 */
internal class InAppLocationUtils {
    companion object {

        /**
         * Determina si se tiene disponible el servicio de Google Play Services
         */
        fun isPlayServicesAvailable(context: Context?): Boolean {
            // A null context or any thrown exception leaves this false, so both count as
            // unavailable.
            var result = false
            try {
                context?.let {
                    val status = p3.h_2.m().g(context)
                    if (status == ConnectionResult.SUCCESS) {
                        result = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        /**
         * Registra el servicio de actualziación de localización
         */
        @SuppressLint("MissingPermission")
        fun registerLocationService(context: Context?) {
            val logger = Logger("[IND]InAppServiceUtils", context)
            // Preferences gives minutes, and this converts them to milliseconds, so 15 becomes 15
            // * 60 * 1000 = 900000.
            val fastestIntervalMinutes: Long = Preferences.getLocationUpdateMinutes(context) * 60 * 1000
            // The Harmony path runs only when the availability check fails and Harmony is enabled;
            // every other combination uses the request below.
            if (!isPlayServicesAvailable(context) && Preferences.isHarmonyEnabled(context)) {
                try {
                    // The class is looked up by name at runtime; when it cannot be loaded, nothing
                    // is registered and only an error is logged.
                    val hmsServiceUtils = SystemUtils.loadClass("com.oblazo.android.hms.utils.HMSServiceUtils")
                    if (hmsServiceUtils != null) {
                        val registerLocationHarmonyService = hmsServiceUtils.getDeclaredMethod(
                            "registerLocationHarmonyService",
                            Context::class.java
                        )
                        // The three reflection failures caught below are printed and swallowed.
                        registerLocationHarmonyService.invoke(hmsServiceUtils, context)
                    } else {
                        logger.error("HMS is not implemented correctly: hmsServiceUtils is not found").flush()
                    }
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            } else {
                val locationProvider = context?.let { L3.d_2.a(it) }
                val locationRequest = LocationRequest()
                // The same millisecond value is passed to each of these three calls.
                locationRequest.l0(fastestIntervalMinutes)
                locationRequest.f0(fastestIntervalMinutes)
                locationRequest.m0(fastestIntervalMinutes)
                locationRequest.n0(LocationRequest.PRIORITY_HIGH_ACCURACY)
                val updateIntent = Intent(context, InAppLocationReceiver::class.java)
                updateIntent.action = "InAppLocationReceiver.Action.LOCATION_UPDATE"
                // Request code 50012 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and
                // replaces its extras; from Android 12 a mutability flag is mandatory, so
                // FLAG_MUTABLE is added there.
                val updatePendingIntent = PendingIntent.getBroadcast(
                    context,
                    50012,
                    updateIntent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                )
                locationProvider?.e(locationRequest, updatePendingIntent)
            }
            // This runs after either branch and converts back to minutes: 900000 / 60000 = 15.
            logger.debug("LocationService registered to ${fastestIntervalMinutes / (60 * 1000)} minutes").flush()
        }

        fun requestLocationAccess(context: Context, configuration: InAppBootTask) {
            if(configuration.isLocationEnabled()) {
                if (ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    registerLocationService(context)
                } else {
                    // Permissions can only be requested through an Activity; with any other
                    // context nothing is registered or requested.
                    if (context is Activity) {
                        val permissions = ArrayList<String>()
                        if (configuration.isRequestLocationPermission()) {
                            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                        }
                        // CALL_PHONE is requested only on this path, where fine location is not
                        // yet granted.
                        if (configuration.isRequestCallPermission()) {
                            permissions.add(Manifest.permission.CALL_PHONE)
                        }
                        // The result arrives in the Activity's onRequestPermissionsResult under
                        // code 50001; with neither flag set, nothing is requested.
                        if (permissions.size > 0) {
                            ActivityCompat.requestPermissions(context, permissions.toTypedArray(),
                                50001
                            )
                        }
                    }
                }
            }
        }
    }
}
