package app.util3;

import android.content.Context;

import p3.h_2;

/**
 * Holds no state; every call asks again and nothing is cached between calls.
 */
public class ServiceAvailability {
    // A status code of 0 means the service is available
    public static boolean isServiceAvailable(Context context) {
        return h_2.m().g(context) == 0;
    }
}
