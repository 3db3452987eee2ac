/*
 * Callback contract for receiving an analytics event's name together with its parameter bundle.
 */
package app.analytics;

import android.os.Bundle;

public interface AnalyticsEventListener {

    void onEvent(String name, Bundle params);
}
