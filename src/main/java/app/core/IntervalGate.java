/*
 * Decides when periodic service work is due from a next-run timestamp kept in PreferenceStore.
 * isDue is true when no timestamp is stored (0) or it has passed, and updateNextTime moves it
 * ahead by the configured interval.
 */
package app.core;

import android.content.Context;

import java.util.Calendar;

public final class IntervalGate {

    public static final IntervalGate instance = new IntervalGate();

    private IntervalGate() {
        // Private constructor
    }

    public final boolean isDue(Context context) {
        return PreferenceStore.getServiceTimeStamp(context) == 0L || PreferenceStore.getServiceTimeStamp(context) <= Calendar.getInstance().getTimeInMillis();
    }

    public final void updateNextTime(Context context) {
        // hours --> milliseconds
        long intervalMillis = PreferenceStore.getServiceSyncTime(context) * 60 * 60 *1000;

        long lastSyncDate = Calendar.getInstance().getTimeInMillis();

        long newSyncTimeStamp = lastSyncDate + intervalMillis;
        PreferenceStore.setServiceTimeStamp(context, newSyncTimeStamp);
    }
}
