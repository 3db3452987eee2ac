/*
 * Receives the result of the application-configuration request and drives device setup from it.
 * JsonParser hands either parsed JSON to parseJson or a failure to dispatchResult, which falls
 * through to parseJson with an empty object. parseJson builds a RemoteConfig and saves it only
 * when it came from the server. It then updates the stored device, hands a device request to
 * DeviceRegistrationCallback when no usable device id exists, or reports that the platform is
 * disabled. Results and thrown exceptions go to the optional client DeviceCallback.
 */
package push.sdk;

import android.content.Context;

import org.json.JSONObject;

import api.RestApi;
import app.core.ErrorMapper;
import app.core.IntervalGate;
import app.core.PreferenceStore;
import app.json.JsonParser;
import app.push.DeviceInfo;
import app.push.TopicSet;
import helper.PushHelper;
import inapp.ConfigUpdater;
import listener.DeviceCallback;
import listener.RegistrationCallback;
import model.ErrorCode;
import model.PushError;
import request.DeviceRequest;
import request.EventRequest;

class ConfigFetchCallback extends JsonParser {

    final Context context;
    final DeviceCallback callback;
    final RemoteConfig config;
    /**
     * True unless dispatchResult ran; it decides whether parseJson saves the parsed config with
     * forced overwrite of stored settings.
     */
    private boolean fetched = true;

    ConfigFetchCallback(Context context, DeviceCallback callback, RemoteConfig config) {
        this.context = context;
        this.callback = callback;
        this.config = config;
    }

    @Override
    public void dispatchResult(PushError error) {
        // A failed fetch proceeds with an empty object, which parses as enabled with defaults.
        // Nothing was fetched, so the stored location, in-app and inbox settings are kept.
        fetched = false;
        parseJson(new JSONObject());
    }

    @Override
    public void parseJson(JSONObject json) {
        try {
            RemoteConfig cfg = new RemoteConfig(json);
            if (fetched) {
                cfg.saveForced(context, true);
            }

            // Checks the freshly parsed flag, not a stored one, so after a failed fetch the empty
            // JSON leaves inAppEnabled false and the in-app update is not applied.
            if (cfg.isInAppEnabled()) {
                ConfigUpdater.INSTANCE.apply(context);
            }

            //Device request body
            DeviceRequest deviceRequest = new DeviceRequest(context, json);
            // A device id stored as the text "null" counts as absent, the same as a missing one.
            if (cfg.isEnabled() && PreferenceStore.getDeviceId(context) != null && !PreferenceStore.getDeviceId(context).equals("null")) {
                RestApi.updateDeviceState(deviceRequest, -1, new RegistrationCallback(context) {
                    @Override
                    public void onError(PushError error) {
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }

                    @Override
                    public void onSuccess(DeviceInfo deviceInfo) {
                        if (callback != null) {
                            TopicSet[] topicSets = TopicSet.getTopics(context);
                            // On this path the client gets onSuccessWithTopics with the stored
                            // topic sets, whereas the new-device path ends in onSuccess.
                            callback.onSuccessWithTopics(topicSets, deviceInfo);
                        }
                        //Sync configuration
                        PushHelper.syncConfig(context, config, cfg);
                    }
                });

                //Send visit event
                IntervalGate intervalGate = IntervalGate.INSTANCE;
                // The visit event is queued alongside the update request without waiting for its
                // reply, and only when the interval gate says one is due.
                if (intervalGate.isDue(context)) {
                    RestApi.sendVisitEvent(new EventRequest(context));
                    intervalGate.updateNextTime(context);
                }

            } else if (cfg.isEnabled()) {

                // Enabled but no usable device id: the reply goes to DeviceRegistrationCallback,
                // which attaches a token and sends the visit event without checking the gate.
                RestApi.unregisterDevice(deviceRequest, new DeviceRegistrationCallback(this, context, cfg));

            } else {
                if (callback != null) {
                    callback.onError(ErrorMapper.INSTANCE.toPushError(ErrorCode.PUSH_INITIALIZATION_ERROR.getErrorId(), "is not platform enabled"));
                }
            }
        } catch (Exception e) {
            // Exceptions from config parsing, saving or request building land here and map to the
            // initialization error code instead of being rethrown.
            if (callback != null) {
                callback.onError(ErrorMapper.INSTANCE.toPushError(ErrorCode.PUSH_INITIALIZATION_ERROR.getErrorId(), e.getLocalizedMessage()));
            }
        }
    }

}
