/*
 * Turns analytics events into breadcrumb strings and passes them to a breadcrumb sink. register
 * stores the sink. Until register has been called, onEvent drops every event without any notice.
 */
package app.analytics;

import android.os.Bundle;

import app.breadcrumbs.BreadcrumbReceiver;
import app.breadcrumbs.BreadcrumbSink;
import app.crash.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class BreadcrumbAnalyticsListener implements AnalyticsEventListener, BreadcrumbReceiver {

    /**
     * Stays null until register runs, so onEvent checks it before each use.
     */
    private BreadcrumbSink recorder;

    @Override
    public void onEvent(String eventName, Bundle eventProperties) {
        if (recorder != null) {
            try {
                // The breadcrumb is the fixed prefix followed by a JSON object with "name" and
                // "parameters" keys.
                recorder.recordBreadcrumb("$A$:" + serializeEvent(eventName, eventProperties));
            } catch (JSONException e) {
                AppLogger.getInstance().warn("Unable to serialize Firebase Analytics event to breadcrumb.");
            }
        }
    }

    private static String serializeEvent(String eventName, Bundle eventProperties) throws JSONException {
        JSONObject breadCrum = new JSONObject();
        JSONObject params = new JSONObject();
        for (String key : eventProperties.keySet()) {
            // Each bundle value is put into the JSON as-is. A JSONException from serialization is
            // caught in onEvent and only logged as a warning.
            params.put(key, eventProperties.get(key));
        }
        breadCrum.put("name", eventName);
        breadCrum.put("parameters", params);
        return breadCrum.toString();
    }

    @Override
    public void register(BreadcrumbSink breadCrumbSink) {
        this.recorder = breadCrumbSink;
        AppLogger.getInstance().debug("Registered Firebase Analytics event receiver for breadcrumbs");
    }
}
