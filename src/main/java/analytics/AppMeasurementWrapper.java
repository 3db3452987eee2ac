/*
 * Adapter that forwards event logging, listener registration, user-property updates and the
 * data-collection switch to one measurement object given at construction. Each method is a single
 * direct call with no state or checks of its own.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.v2_2;

import d7.u_2;

public class AppMeasurementWrapper {

    public interface EventListener extends u_2 { }

    private final v2_2 measurement;

    public AppMeasurementWrapper(v2_2 measurement) {
        this.measurement = measurement;
    }

    public void logEvent(String event, String name, Bundle bundle) {
        measurement.G(event, name, bundle);
    }

    public void registerListener(EventListener listener) {
        measurement.b(listener);
    }

    public void setUserProperty(String name, String value, Object data) {
        // The fourth argument is always true, so callers of this wrapper cannot choose it.
        measurement.f(name, value, data, true);
    }

    public final void setDataCollectionEnabled(boolean enabled) {
        measurement.e(enabled);
    }
}
