package app.api;

import android.content.Context;

import api.HttpRequestHelper;
import app.device.DeviceRegistrationRequest;
import app.device.PlatformRequest;
import app.device.PushEventRequest;
import app.network.ResponseCallback;
import app.support.Preferences;

/**
 * The push device API: platform configuration, device registration and state, topics and events.
 * Every path hangs off the API URL saved in preferences by PushConfig.
 */
public class PushApi extends HttpRequestHelper {

    private static String baseUrl(BaseRequest request) {
        Context context = request.getContext();
        String url = Preferences.getApiURL(context);
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /**
     * Fetches the platform configuration of the app key.
     */
    public static void registerPlatform(PlatformRequest request, ResponseCallback callback) {
        getRequest(baseUrl(request) + "/application", request.withPlatform(), callback);
    }

    /**
     * Registers a new device; the answer carries its device id.
     */
    public static void registerDevice(DeviceRegistrationRequest request, ResponseCallback callback) {
        postRequest(baseUrl(request) + "/device", request.buildFullRequest(), callback);
    }

    /**
     * Updates the registered device. enabledState -1 leaves the enabled flag as it is, 1 enables
     * and 0 disables the device.
     */
    public static void updateDevice(DeviceRegistrationRequest request, int enabledState, ResponseCallback callback) {
        request.setEnabledState(enabledState);
        putRequest(baseUrl(request) + "/device", request.buildFullRequest(), callback);
    }

    public static void fetchDevice(DeviceRegistrationRequest request, ResponseCallback callback) {
        getRequest(baseUrl(request) + "/device", request.withDeviceId(), callback);
    }

    public static void fetchTopics(DeviceRegistrationRequest request, ResponseCallback callback) {
        getRequest(baseUrl(request) + "/device/topics", request.withDeviceId(), callback);
    }

    public static void subscribeTopics(DeviceRegistrationRequest request, ResponseCallback callback) {
        postRequest(baseUrl(request) + "/device/topics", request.withTopics(), callback);
    }

    public static void unsubscribeTopics(DeviceRegistrationRequest request, ResponseCallback callback) {
        deleteRequest(baseUrl(request) + "/device/topics", request.withTopicsRequest(), callback);
    }

    /**
     * A request that names an event type reports a push click; any other reports a device update.
     */
    public static void sendEvent(PushEventRequest request) {
        PushEventRequest event = request.getEventType() != null ? request.buildClickEvent() : request.buildUpdateEvent();
        postRequest(baseUrl(request) + "/event/push", event, null);
    }

    /**
     * Reports that a push was received.
     */
    public static void sendPushReceived(PushEventRequest request) {
        postRequest(baseUrl(request) + "/event/push", request.buildPushReceived(), null);
    }

    /**
     * Reports a Wi-Fi change seen by the Wi-Fi job.
     */
    public static void sendWifiEvent(PushEventRequest request) {
        postRequest(baseUrl(request) + "/event/network", request.buildWifiEvent(), null);
    }

    /**
     * Reports a significant location change.
     */
    public static void sendLocation(PushEventRequest request) {
        postRequest(baseUrl(request) + "/event/location", request.buildLocationUpdate(), null);
    }
}
