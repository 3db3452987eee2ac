package app.analytics;

import android.os.Bundle;

import crashlytics.CrashlyticsLogger;

/**
 * Fallback logger that drops every event and only writes a debug line.
 */
public class NoOpAnalyticsLogger implements AnalyticsEventLogger {
    @Override
    public void logEvent(String name, Bundle params) {
        CrashlyticsLogger.getLogger().debug("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
