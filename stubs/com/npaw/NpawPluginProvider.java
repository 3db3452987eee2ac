// Stand-in for com.npaw.NpawPluginProvider (NPAW video analytics SDK, not served): holds the one
// NpawPlugin that initialize() makes. Nothing is sent anywhere; the plugin records what it is told.
package com.npaw;

import android.app.Application;

import com.npaw.core.options.AnalyticsOptions;
import com.npaw.core.util.extensions.Log;

public final class NpawPluginProvider {
    private static volatile NpawPlugin instance;

    private NpawPluginProvider() {
    }

    /** Makes the plugin for [accountCode]; a second call replaces it. */
    public static synchronized void initialize(String accountCode, Application application,
            AnalyticsOptions analyticsOptions, Object balancerOptions, Object diagnosticOptions,
            Log.Level logLevel) {
        instance = new NpawPlugin(accountCode, application,
                analyticsOptions != null ? analyticsOptions : new AnalyticsOptions(), logLevel);
    }

    /** The plugin, or null before initialize(). */
    public static NpawPlugin getInstance() {
        return instance;
    }
}
