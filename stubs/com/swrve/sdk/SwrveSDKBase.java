// Stand-in for com.swrve.sdk.SwrveSDKBase (Swrve engagement SDK, not served on Maven Central): the
// static calls on the instance made by SwrveSDK.createInstance. Tracking starts when a user is
// identified; events and user updates are then recorded in the instance, and dropped before that, as
// the SDK does while it is not started.
package com.swrve.sdk;

import com.swrve.sdk.config.SwrveConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SwrveSDKBase {
    static Instance instance;

    static final class Instance {
        final int appId;
        final String apiKey;
        final SwrveConfig config;
        final Map<String, String> swrveIds = new HashMap<>();
        final List<Map.Entry<String, Map<String, String>>> events = new ArrayList<>();
        final Map<String, String> userProperties = new LinkedHashMap<>();
        String userId;
        boolean started;

        Instance(int appId, String apiKey, SwrveConfig config) {
            this.appId = appId;
            this.apiKey = apiKey;
            this.config = config;
        }
    }

    /** The instance, or null before SwrveSDK.createInstance. */
    public static synchronized Object getInstance() {
        return instance;
    }

    public static synchronized boolean isStarted() {
        return instance != null && instance.started;
    }

    /** Starts tracking [userId]; the same external id keeps its Swrve id. */
    public static void identify(String userId, SwrveIdentityResponse response) {
        String status;
        String swrveId;
        synchronized (SwrveSDKBase.class) {
            if (instance == null) {
                if (response != null) response.onError(-1, "SwrveSDK not created");
                return;
            }
            swrveId = instance.swrveIds.get(userId);
            status = swrveId == null ? "new_external_id" : "existing_external_id";
            if (swrveId == null) {
                swrveId = UUID.randomUUID().toString();
                instance.swrveIds.put(userId, swrveId);
            }
            instance.userId = userId;
            instance.started = true;
        }
        if (response != null) response.onSuccess(status, swrveId);
    }

    public static synchronized void event(String name, Map<String, String> payload) {
        if (isStarted()) {
            instance.events.add(new java.util.AbstractMap.SimpleImmutableEntry<>(name,
                    payload != null ? new LinkedHashMap<>(payload) : null));
        }
    }

    public static synchronized void userUpdate(Map<String, String> attributes) {
        if (isStarted()) instance.userProperties.putAll(attributes);
    }

    /** Stops tracking until the next identify. */
    public static synchronized void stopTracking() {
        if (instance != null) {
            instance.started = false;
            instance.userId = null;
        }
    }
}
