package app.util3;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Holds no state; every call asks again and nothing is cached between calls.
 */
public class ServiceAvailability {
    // A status code of 0 means the service is available
    public static boolean isServiceAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }
}
