/*
 * Contract for sending a named analytics event with a Bundle of parameters.
 */
package app.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}
