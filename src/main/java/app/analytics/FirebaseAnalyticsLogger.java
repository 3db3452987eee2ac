/*
 * Sends each analytics event through an injected AnalyticsConnector. Every event goes with the
 * fixed origin string "clx" and keeps its name and params unchanged.
 */
package app.analytics;

import android.os.Bundle;

import connector.AnalyticsConnector;

public class FirebaseAnalyticsLogger implements AnalyticsEventLogger {
    private final AnalyticsConnector analyticsConnector;

    public FirebaseAnalyticsLogger(AnalyticsConnector analyticsConnector) {
        this.analyticsConnector = analyticsConnector;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        // The "clx" origin is hard-coded, so every caller's events share the same origin.
        this.analyticsConnector.logEvent("clx", name, params);
    }
}
