/*
 * Static helpers that build device-API URLs and send app-list, device-registration, topic, state
 * and event requests through the inherited get/put/post/delete calls. Every request first resolves
 * the base URL from stored preferences, then checks the app configuration with AppValidator. If
 * the check passes, the request is sent with a response handler wrapping the caller's parser. If
 * it fails, the parser gets a BAD_REQUEST_SERVER_ERROR error when it is non-null; the
 * fire-and-forget events are instead dropped silently. updateDeviceState can also skip the network
 * entirely and answer from locally stored data.
 */
package oblazo;

import android.content.Context;

import app.request.AppListRequest;
import app.request.DeviceRequest;
import app.request.EventRequest;

import app.error.ErrorCode;

import app.core.AppValidator;
import app.core.ErrorMapper;
import app.core.PreferenceStore;
import app.json.JsonParser;
import app.net.CacheWritingJsonRequest;
import app.net.JsonRequest;
import app.net.SimpleJsonRequest;
import app.net3.ApiClient;
import app.push.PushInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class OblazoRestApi extends ApiClient {

    /**
     * Uses the stored API URL when there is one, with a single trailing slash removed so that
     * paths like "/device" join cleanly. For example, ".../v1/" becomes ".../v1", but ".../v1//"
     * only becomes ".../v1/". Without a stored value, it falls back to the built-in default.
     */
    private static String getBaseUrl(Context context) {
        if (PreferenceStore.getApiURL(context) != null) {
            String url = PreferenceStore.getApiURL(context);
            if ("/".equals(url.substring((url.length() - 1)))) {
                return url.substring(0, url.length() - 1);
            }
            return url;
        }
        return "https://device-api.oblazo.com/v1";
    }

    /**
     * Checks only the app key, unlike the device calls below, which use the broader validate
     * check.
     */
    public static void fetchApplications(AppListRequest request, JsonParser parser) {
        if (AppValidator.isAppKeyValid(request.getContext())) {
            OblazoRestApi.get(getBaseUrl(request.getContext()) + "/application/all", request.getBody(), new SimpleJsonRequest(request.getContext(), parser));
        } else {
            // A null parser means the caller gets no signal at all when validation fails.
            if (parser != null) {
                parser.dispatchResult(ErrorMapper.INSTANCE.toRequestError(ErrorCode.BAD_REQUEST_SERVER_ERROR.getErrorId(), "AppKey is null or empty"));
            }
        }
    }

    /**
     * Sends a GET to "/device" with the device body. The CacheWritingJsonRequest handler takes the
     * response and the caller's parser.
     */
    public static void registerDevice(DeviceRequest deviceRequest, JsonParser parser) {
        if (AppValidator.INSTANCE.validate(deviceRequest.getContext())) {
            get(getBaseUrl(deviceRequest.getContext()) + "/device", deviceRequest.getDeviceBody(), new CacheWritingJsonRequest(deviceRequest.getContext(), parser));
        } else {
            if (parser != null) {
                parser.dispatchResult(ErrorMapper.INSTANCE.toRequestError(ErrorCode.BAD_REQUEST_SERVER_ERROR.getErrorId(), "AppKey or DeviceId are null or empty"));
            }
        }
    }

    /**
     * Sends the update-topics body to "/device/topics" as a GET, and the response goes through the
     * same handler type as registration.
     */
    public static void updateDeviceTopics(DeviceRequest deviceRequest, JsonParser parser) {
        if (AppValidator.INSTANCE.validate(deviceRequest.getContext())) {
            OblazoRestApi.get(getBaseUrl(deviceRequest.getContext()) + "/device/topics", deviceRequest.getUpdateTopicsBody(), new CacheWritingJsonRequest(deviceRequest.getContext(), parser));
        } else {
            if (parser != null) {
                parser.dispatchResult(ErrorMapper.INSTANCE.toRequestError(ErrorCode.BAD_REQUEST_SERVER_ERROR.getErrorId(), "AppKey or DeviceId are null or empty"));
            }
        }
    }

    /**
     * state -1 keeps the stored enabled flag, 1 enables, and any other value disables. The request
     * is skipped when nothing would change. For example, with state -1, secured-data mode off, and
     * stored device JSON equal to the current device info, no PUT is sent and the parser gets
     * locally built push info instead.
     */
    public static void updateDeviceState(DeviceRequest deviceRequest, int state, JsonParser parser) {
        try {
            boolean deviceEnabledNew = PreferenceStore.getDeviceEnabled(deviceRequest.getContext());
            if (state != -1) {
                deviceEnabledNew = state == 1;
            }
            // The stored string is parsed and printed again so that both sides are compared in
            // JSONObject.toString form. All four conditions must hold for the local shortcut to be
            // taken.
            if (!PreferenceStore.isPrivateSecuredData(deviceRequest.getContext()) &&
                    PreferenceStore.getDeviceJson(deviceRequest.getContext()) != null &&
                    deviceEnabledNew == PreferenceStore.getDeviceEnabled(deviceRequest.getContext()).booleanValue() &&
                    new JSONObject(PreferenceStore.getDeviceJson(deviceRequest.getContext())).toString().equals(deviceRequest.getDeviceInfo().getJson().toString())) {
                if (parser != null) {
                    parser.parseJson(PushInfo.build(deviceRequest.getContext()));
                }
            } else if (AppValidator.INSTANCE.validate(deviceRequest.getContext())) {
                // Sends a PUT to "/device" carrying the computed state. This is reached only when
                // the shortcut did not apply and validation passes.
                put(getBaseUrl(deviceRequest.getContext()) + "/device", deviceRequest.getStateBody(state), new CacheWritingJsonRequest(deviceRequest.getContext(), parser));
            } else if (parser != null) {
                parser.dispatchResult(ErrorMapper.INSTANCE.toRequestError(ErrorCode.BAD_REQUEST_SERVER_ERROR.getErrorId(), "AppKey or DeviceId are null or empty"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregistering checks only the app key and sends the unregister body as a POST to "/device".
     */
    public static void unregisterDevice(DeviceRequest deviceRequest, JsonParser parser) {
        if (AppValidator.isAppKeyValid(deviceRequest.getContext())) {
            post(getBaseUrl(deviceRequest.getContext()) + "/device", deviceRequest.getUnregisterBody(), new CacheWritingJsonRequest(deviceRequest.getContext(), parser));
        } else {
            if (parser != null) {
                parser.dispatchResult(ErrorMapper.INSTANCE.toRequestError(ErrorCode.BAD_REQUEST_SERVER_ERROR.getErrorId(), "AppKey is null or empty"));
            }
        }
    }

    /**
     * Sends the unregister-topics body as a POST to "/device/topics".
     */
    public static void unregisterDeviceTopics(DeviceRequest deviceRequest, JsonParser parser) {
        if (AppValidator.INSTANCE.validate(deviceRequest.getContext())) {
            post(getBaseUrl(deviceRequest.getContext()) + "/device/topics", deviceRequest.getUnregisterTopicsBody(), new CacheWritingJsonRequest(deviceRequest.getContext(), parser));
        } else {
            if (parser != null) {
                parser.dispatchResult(ErrorMapper.INSTANCE.toRequestError(ErrorCode.BAD_REQUEST_SERVER_ERROR.getErrorId(), "AppKey or DeviceId are null or empty"));
            }
        }
    }

    /**
     * Sends the topics body to "/device/topics" using DELETE.
     */
    public static void sendTopics(DeviceRequest deviceRequest, JsonParser parser) {
        if (AppValidator.INSTANCE.validate(deviceRequest.getContext())) {
            delete(getBaseUrl(deviceRequest.getContext()) + "/device/topics", deviceRequest.getTopicsBody(), new CacheWritingJsonRequest(deviceRequest.getContext(), parser));
        } else {
            if (parser != null) {
                parser.dispatchResult(ErrorMapper.INSTANCE.toRequestError(ErrorCode.BAD_REQUEST_SERVER_ERROR.getErrorId(), "AppKey or DeviceId are null or empty"));
            }
        }
    }

    /**
     * Passes a null response handler, so no result or error reaches the caller, and failed
     * validation is also silent.
     */
    public static void sendLocationEvent(EventRequest eventRequest) {
        if (AppValidator.INSTANCE.validate(eventRequest.getContext())) {
            post(getBaseUrl(eventRequest.getContext()) + "/event/location", eventRequest.getLocationBody(), null);
        }
    }

    public static void sendVisitEvent(EventRequest eventRequest) {
        if (AppValidator.INSTANCE.validate(eventRequest.getContext())) {
            post(getBaseUrl(eventRequest.getContext()) + "/event/visit", eventRequest.getVisitBody(), null);
        }
    }

    /**
     * Uses JsonRequest instead of the cache-writing handler the device calls use.
     */
    public static void sendNetworkEvent(EventRequest eventRequest, JsonParser parser) {
        if (AppValidator.INSTANCE.validate(eventRequest.getContext())) {
            OblazoRestApi.post(getBaseUrl(eventRequest.getContext()) + "/event/network", eventRequest.getNetworkBody(), new JsonRequest(eventRequest.getContext(), parser));
        } else if (parser != null) {
            parser.dispatchResult(ErrorMapper.INSTANCE.toRequestError(ErrorCode.BAD_REQUEST_SERVER_ERROR.getErrorId(), "AppKey or DeviceId are null or empty"));
        }
    }

    /**
     * The URL is built before validation, but the POST is sent only if validate passes. No parser
     * is involved, so failures are never reported.
     */
    public static void sendPushEvent(EventRequest eventRequest) {
        String url = OblazoRestApi.getBaseUrl(eventRequest.getContext());
        if (eventRequest.getType() != 0) {
            // For a non-zero type, every "v1" in the base URL becomes "v2" before
            // "/push/event/click" is added. For example, ".../v1" becomes
            // ".../v2/push/event/click", and any other "v1" in the host would also be replaced.
            url = url.replace("v1", "v2") + "/push" + "/event/click";
        } else {
            // Type 0 keeps the base version and adds "/event/push".
            url = url + "/event/push";
        }
        if (AppValidator.INSTANCE.validate(eventRequest.getContext())) {
            OblazoRestApi.post(url, eventRequest.getPushBody(), null);
        }
    }
}
