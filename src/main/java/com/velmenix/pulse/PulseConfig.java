/*
 * Keeps one shared PulseConfig, created by the first getInstance call and returned by each later
 * call.
 */
package com.velmenix.pulse;

import config.Configuration;
import reporting.Reporter;

public class PulseConfig {

    /**
     * Public, so assigning it directly changes what later getInstance calls return.
     */
    public static PulseConfig instance;

    public static PulseConfig getInstance() {
        if (instance == null) {
            instance = new PulseConfig();
        }
        return instance;
    }

    public Configuration getConfig() {
        return null;
    }

    public Reporter getReporter() {
        return null;
    }
}
