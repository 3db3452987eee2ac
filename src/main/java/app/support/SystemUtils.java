package app.support;

import android.content.Context;
import android.content.res.Configuration;

/**
 * System checks shared by the push code: optional classes looked up by name, the screen size
 * class and the sync period.
 */
public class SystemUtils {

    /**
     * Returns the class with the given name, or null when it is not part of the app.
     */
    public static Class<?> loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    public static Class<?> findClass(String className) {
        return loadClass(className);
    }

    /**
     * True on large and extra-large screens (tablets).
     */
    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * True once the sync period (serviceSyncTime, in seconds) has passed since the stored
     * service time stamp.
     */
    public static boolean isExpired(Context context) {
        long syncMillis = Preferences.getServiceSyncTime(context) * 1000L;
        return System.currentTimeMillis() - Preferences.getServiceTimeStamp(context) >= syncMillis;
    }
}
