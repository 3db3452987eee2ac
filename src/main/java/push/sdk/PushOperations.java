package push.sdk;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;

import api.RestApi;
import app.core.ErrorMapper;
import app.core.PreferenceStore;
import app.push.DeviceInfo;
import app.push.PushTopic;
import app.push.TopicProvider;
import listener.DeviceCallback;
import listener.RegistrationCallback;
import listener.TopicsCallback;
import model.ErrorCode;
import request.ApplicationRequest;
import request.DeviceRequest;

/**
 * The type Push operations.
 */
public class PushOperations {

    /**
     * Register device.
     *
     * @param context  the context
     * @param callback the callback
     */
    public static void registerDevice(Context context, RegistrationCallback callback) {
        // Mode 0 goes to both the request and RestApi. updateDevice uses 1 and the token paths use
        // -1.
        DeviceRequest request = new DeviceRequest(context, 0);
        //Update with topics the in case that we have
        if (PreferenceStore.getExternalApps(context) != null) {
            try {
                if (TopicProvider.getTopics(context) != null) {
                    request.body().topics(TopicProvider.getTopics(context));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        RestApi.updateDeviceState(request, 0, callback);
    }

    /**
     * Update Device registration.
     *
     * @param context  the context
     * @param callback the callback
     */
    public static void updateDevice(Context context, RegistrationCallback callback) {
        // Same as registerDevice but with mode 1.
        DeviceRequest request = new DeviceRequest(context, 1);
        //Update with topics the in case that we have
        if (PreferenceStore.getExternalApps(context) != null) {
            try {
                if (TopicProvider.getTopics(context) != null) {
                    request.body().topics(TopicProvider.getTopics(context));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        RestApi.updateDeviceState(request, 1, callback);
    }


    /**
     * Fetch device info
     *
     * @param context  the context
     * @param callback the callback
     */
    public static void fetchDeviceInfo(Context context, RegistrationCallback callback) {
        RestApi.registerDevice(new DeviceRequest(context), callback);
    }

    /************************************************************************************************
     *      Initialization                                                                          *
     ***********************************************************************************************/

    /**
     * Initialize.
     *
     * @param context  the app context
     * @param config  the configuration data
     * @param callback the callback
     */
    public static void initialize(Context context, RemoteConfig config, DeviceCallback callback) {
        try {
            // Without both an app key and an access token nothing is saved or fetched, and the
            // callback is never called.
            if (config.getAppKey() != null && config.getAccessToken() != null) {
                //Store automatically the activity that invoke the initialization
                if (config.getPushToken() == null
                        && PreferenceStore.getDefaultActivity(context) == null
                        && context instanceof Activity) {
                    // The class is recorded only on the first initialization from an Activity.
                    // pushToken stays null for this save, so save() skips the default-activity
                    // step.
                    storeActivityClass(context, (Activity) context);
                }

                //Update push token from local preferences
                else if (PreferenceStore.getDefaultActivity(context) != null
                        && config.getPushToken() == null) {
                    // Copies the stored value into pushToken. The local save below therefore runs
                    // before the fetch, and ConfigFetchCallback then saves the fetched config with
                    // force on top of it.
                    config.setPushToken(PreferenceStore.getDefaultActivity(context));
                }

                //Update configuration values
                config.save(context);

                //Retrieve the platform remote configuration
                RestApi.fetchApplications(new ApplicationRequest(context), new ConfigFetchCallback(context, callback, config));
            }
        } catch (Exception e) {
            // Any exception, including a null config, is reported as an initialization error.
            if (callback != null) {
                callback.onError(ErrorMapper.INSTANCE.toPushError(ErrorCode.PUSH_INITIALIZATION_ERROR.getErrorId(), e.getLocalizedMessage()));
            }
        }
    }

    /**
     * Register token.
     *
     * @param context  the context
     * @param token    the token
     * @param callback the callback
     */
    public static void registerToken(Context context, String token, RegistrationCallback callback) {
        try {
            DeviceRequest request = new DeviceRequest(context);
            DeviceInfo deviceInfo = new DeviceInfo(context);
            // Uses the app key saved by RemoteConfig.save, not a value passed in.
            deviceInfo.init(PreferenceStore.getAppKey(context), token);
            // The external id is stored only when DeviceInfo produced one. A previously stored id
            // is left as it was.
            if (deviceInfo.getExternalId() != null) {
                PreferenceStore.setExternalId(context, deviceInfo.getExternalId());
            }
            request.setDeviceInfo(deviceInfo);
            // Uses the same -1 mode as the update in ConfigFetchCallback.
            RestApi.updateDeviceState(request, -1, callback);
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(ErrorMapper.INSTANCE.toPushError(ErrorCode.PUSH_DEVICE_ERROR.getErrorId(), e.getLocalizedMessage()));
            }
        }
    }

    /**
     * Store push target activity info.
     *
     * @param context the context
     * @param act     the act
     */
    public static void storeActivityClass(Context context, Activity act) {
        // Class.getName gives the binary name, e.g. Outer$Inner for a nested activity.
        storeActivityName(context, act.getClass().getName());
    }

    /**
     * Store activity name.
     *
     * @param context     the context
     * @param classCanonicalName the class name
     */
    public static void storeActivityName(Context context, String classCanonicalName) {
        PreferenceStore.setDefaultActivity(context, classCanonicalName);
    }

    /**
     * Register token legacy.
     *
     * @param context  the context
     * @param token    the token
     * @param callback the callback
     * @deprecated Use {@link #registerToken(Context, String, RegistrationCallback)} instead.
     */
    @Deprecated
    public static void registerTokenLegacy(Context context, String token, RegistrationCallback callback) {
        // Delegates unchanged to registerToken.
        registerToken(context, token, callback);
    }

    /************************************************************************************************
     *      Device management                                                                       *
     ***********************************************************************************************/

    /**
     * Unregister device.
     *
     * @param context  the context
     * @param callback the callback
     */
    public static void removeDevice(Context context, TopicsCallback callback) {
        RestApi.updateDeviceTopics(new DeviceRequest(context), callback);
    }

    /************************************************************************************************
     *      Topic management                                                                        *
     ***********************************************************************************************/

    /**
     * Add topic.
     *
     * @param context    the context
     * @param topicCodes the selectedTopicCodes code
     * @param callback   the callback
     */
    public static void subscribeTopics(Context context, String[] topicCodes, TopicsCallback callback) {
        try {
            DeviceRequest deviceRequest = new DeviceRequest(context);
            // The codes are passed on as given. Null or empty arrays are not checked here.
            deviceRequest.setTopicCodes(topicCodes);
            RestApi.unregisterDeviceTopics(deviceRequest, callback);
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(ErrorMapper.INSTANCE.toPushError(ErrorCode.PUSH_TOPICS_ERROR.getErrorId(), e.getLocalizedMessage()));
            }
        }
    }

    /**
     * Add topic.
     *
     * @param context  the context
     * @param topics   the selectedTopicCodes
     * @param callback the callback
     */
    public static void subscribeTopicObjects(Context context, PushTopic[] topics, TopicsCallback callback) {
        try {
            // A null array or element throws here and is reported to the callback as a topics
            // error.
            String[] topicCodes = new String[topics.length];
            for (int i = 0; i < topics.length; i++) {
                topicCodes[i] = topics[i].getCode();
            }

            subscribeTopics(context, topicCodes, callback);
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(ErrorMapper.INSTANCE.toPushError(ErrorCode.PUSH_TOPICS_ERROR.getErrorId(), e.getLocalizedMessage()));
            }
        }
    }

    /**
     * Remove topic.
     *
     * @param context    the context
     * @param topicCodes the selectedTopicCodes code
     * @param callback   the callback
     */
    public static void unsubscribeTopics(Context context, String[] topicCodes, TopicsCallback callback) {
        try {
            DeviceRequest deviceRequest = new DeviceRequest(context);
            deviceRequest.setTopicCodes(topicCodes);
            RestApi.sendTopics(deviceRequest, callback);
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(ErrorMapper.INSTANCE.toPushError(ErrorCode.PUSH_TOPICS_ERROR.getErrorId(), e.getLocalizedMessage()));
            }
        }
    }

    /**
     * Remove topic.
     *
     * @param context  the context
     * @param topics   the selectedTopicCodes
     * @param callback the callback
     */
    public static void unsubscribeTopicObjects(Context context, PushTopic[] topics, TopicsCallback callback) {
        try {
            // A null array or element throws here and is reported to the callback as a topics
            // error.
            String[] topicCodes = new String[topics.length];
            for (int i = 0; i < topics.length; i++) {
                topicCodes[i] = topics[i].getCode();
            }

            unsubscribeTopics(context, topicCodes, callback);
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(ErrorMapper.INSTANCE.toPushError(ErrorCode.PUSH_TOPICS_ERROR.getErrorId(), e.getLocalizedMessage()));
            }
        }
    }

}
