// Stand-in for com.swrve.sdk.SwrveSDK (Swrve engagement SDK, not served on Maven Central): makes the
// one SDK instance. Nothing is sent anywhere; the instance records the events and user updates it is told.
package com.swrve.sdk;

import android.app.Application;

import com.swrve.sdk.config.SwrveConfig;

public class SwrveSDK extends SwrveSDKBase {

    public static synchronized Object createInstance(Application application, int appId, String apiKey, SwrveConfig config) {
        if (application == null) throw new IllegalArgumentException("Application is null");
        if (apiKey == null || apiKey.isEmpty()) throw new IllegalArgumentException("Api key not specified");
        if (instance == null) {
            instance = new Instance(appId, apiKey, config != null ? config : new SwrveConfig());
        }
        return instance;
    }
}
