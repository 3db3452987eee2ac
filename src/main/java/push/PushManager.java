/*
 * Exposes the static push API: init, device enable, disable and lookup, login, topic calls and the
 * default activity setters. Most calls pass a FeatureGate check first and then send a request
 * through PushApi with the caller's callback. init saves the builder config, checks the gate and
 * silent mode, then registers the platform. InitCallback turns the response into a server
 * PushConfig, stores it with a forced refresh, and chooses between first registration and a device
 * update. First registration continues in InitFetchCallback, which sends a stored push token or
 * fetches one through requestPushToken; updates finish in InitSuccessCallback. PushManager keeps
 * no state of its own, so device ids, tokens and flags pass between calls through Preferences and
 * DeviceStore.
 */
package push;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.app.NotificationManagerCompat;

import app.callbacks.LoggingCallback;
import app.callbacks.RegistrationCallback;
import app.callbacks.ResultListener;
import app.callbacks.UserListCallback;

import app.device.DeviceRegistrationRequest;
import app.device.PlatformRequest;
import app.device.PushEventRequest;

import app.device2.DeviceInfo;
import app.device2.ExternalApp;
import app.device2.PermissionState;
import app.device2.PushErrorCode;
import app.device2.PushErrorModel;

import app.network.ResponseCallback;

import app.api.PushApi;
import app.push.data.ErrorModel;

import app.support.Logger;
import app.support.Preferences;
import app.support.SystemUtils;

import push.service.DeviceStore;
import push.service.ErrorFactory;
import push.service.FeatureGate;
import push.service.PushServiceUtils;

public class PushManager {

    //************** Private management methods ******************//

    static void fetchToken(Context context, DeviceInfo tokenStore, LoggingCallback loggingCallback) {
        // Package-level entry to the private token request, used by InitFetchCallback when no
        // token is stored.
        requestPushToken(context, tokenStore, loggingCallback);
    }

    //************** API public methods ******************//

    /**
     * Disable push service for user
     *
     * @param context          The Context
     * @param registerCallback The Callback
     */
    public static void disableDevice(final Context context,
                                     final RegistrationCallback registerCallback) {
        // The logger is used only to warn when loading external apps fails.
        Logger Log = new Logger("[IND]VendorPush", context);
        // A refused gate ends the call here, before any request is built.
        if (!FeatureGate.checkFeature(context, "[IND]VendorPush", Constants.IND_FEATURE_DEVICE_DISABLE, registerCallback)) {
            return;
        }
        DeviceRegistrationRequest request = new DeviceRegistrationRequest(context, Constants.IND_NET_PUSH_PATH_PLATFORMS_STATE_DISABLED);
        DeviceStore.Companion store = DeviceStore.Companion;
        // External apps are attached only when a push token is stored. A failure while loading
        // them is logged as a warning, and the state update is still sent.
        if (store.getPushToken(context) != null) {
            try {
                if (ExternalApp.loadApps(context) != null) {
                    request.getTokenStore().setExternalApps(ExternalApp.loadApps(context));
                }
            } catch (Exception e) {
                Log.warning(e.getLocalizedMessage()).flush();
                e.printStackTrace();
            }
        }
        PushApi.updateDevice(request, Constants.IND_NET_PUSH_PATH_PLATFORMS_STATE_DISABLED, new RegistrationCallback(context) {
            @Override
            public void onUserRegistered(DeviceInfo tokenStore) {
                // Success sets the registered flag in DeviceStore before the caller's callback
                // runs, so the caller already sees it set.
                DeviceStore.Companion.setDeviceRegistered(context, true);
                if (registerCallback != null) {
                    registerCallback.onUserRegistered(tokenStore);
                }
            }

            @Override
            public void onError(ErrorModel error) {
                // Errors are passed through unchanged, and the registered flag is left as it was.
                if (registerCallback != null) {
                    registerCallback.onError(error);
                }
            }
        });
    }

    /**
     * Enable push service for user
     *
     * @param context          The Context
     * @param registerCallback The callback
     */
    public static void enableDevice(final Context context,
                                    final RegistrationCallback registerCallback) {
        Logger Log = new Logger("[IND]VendorPush", context);
        if (!FeatureGate.checkFeature(context, "[IND]VendorPush", Constants.IND_FEATURE_DEVICE_ENABLE, registerCallback)) {
            return;
        }
        // Same flow as disableDevice; only the state code, 1, differs, both in the request and in
        // the update call.
        DeviceRegistrationRequest request = new DeviceRegistrationRequest(context, Constants.IND_NET_PUSH_PATH_PLATFORMS_STATE_ENABLED);
        DeviceStore.Companion store = DeviceStore.Companion;
        if (store.getPushToken(context) != null) {
            try {
                if (ExternalApp.loadApps(context) != null) {
                    request.getTokenStore().setExternalApps(ExternalApp.loadApps(context));
                }
            } catch (Exception e) {
                Log.warning(e.getLocalizedMessage()).flush();
                e.printStackTrace();
            }
        }
        PushApi.updateDevice(request, Constants.IND_NET_PUSH_PATH_PLATFORMS_STATE_ENABLED, new RegistrationCallback(context) {
            @Override
            public void onUserRegistered(DeviceInfo tokenStore) {
                DeviceStore.Companion.setDeviceRegistered(context, true);
                if (registerCallback != null) {
                    registerCallback.onUserRegistered(tokenStore);
                }
            }
            @Override
            public void onError(ErrorModel error) {
                if (registerCallback != null) {
                    registerCallback.onError(error);
                }
            }
        });
    }

    /**
     * Get info of registered device
     *
     * @param context          , current context
     * @param registerCallback , success/failure requestCallback
     */
    public static void getDevice(final Context context,
                                 final RegistrationCallback registerCallback) {
        if (!FeatureGate.checkFeature(context, "[IND]VendorPush", Constants.IND_FEATURE_DEVICE_GET, registerCallback)) {
            return;
        }
        // The caller's callback goes straight to PushApi, so no local flag is set on success.
        PushApi.fetchDevice(new DeviceRegistrationRequest(context), registerCallback);
    }

    /**
     * Request PUSH token to be later registered in backend servers
     *
     * @param loggingCallback , handle success/failure requestCallback
     */
    private static void requestPushToken(final Context context,
                                         final DeviceInfo deviceInfo,
                                         final LoggingCallback loggingCallback) {
        // The Harmony preference, written by PushConfig.saveToPreferences, picks the token source:
        // the optional class loaded by reflection when it is set, and PushServiceUtils otherwise.
        if (Preferences.isHarmonyEnabled(context)) {

            Class<?> HMSServiceUtilsClass = SystemUtils.loadClass("com.oblazo.android.hms.utils.HMSServiceUtils");

            try {
                if (HMSServiceUtilsClass != null) {
                    Method getHMSPushTokenMethod = HMSServiceUtilsClass
                            .getDeclaredMethod("getHMSPushToken", Context.class, ResponseCallback.class);
                    getHMSPushTokenMethod.invoke(HMSServiceUtilsClass, context, new ResponseCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            // On success the token is registered with state 1 and set on
                            // deviceInfo. logNewUserRegistered runs even when the response has no
                            // token, with deviceInfo unchanged.
                            String pushToken = null;
                            try {
                                pushToken = response.getString("token");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (pushToken != null) {
                                PushServiceUtils.registerPushDevice(context, pushToken, 1);
                                deviceInfo.setPushToken(pushToken);
                            }
                            if (loggingCallback != null) {
                                loggingCallback.logNewUserRegistered(deviceInfo);
                            }
                        }

                        @Override
                        public void log(int level, String tag, String msg) {
                            // Default log handling runs first, then the line is passed to the
                            // caller's logError.
                            super.log(level, tag, msg);
                            if (loggingCallback != null) {
                                loggingCallback.logError(level, tag, msg);
                            }
                        }

                        @Override
                        public void onError(ErrorModel errorModel) {
                            if (loggingCallback != null) {
                                loggingCallback.logErrorEvent(errorModel);
                            }
                        }
                    });

                } else {
                    // A class that cannot be loaded and a failed reflective call both report the
                    // same initialization error.
                    if (loggingCallback != null) {
                        loggingCallback.logErrorResponse(
                                ErrorFactory.create(PushErrorCode.PUSH_INITIALIZATION_ERROR, "getPushToken: HMS is not imported"));
                    }
                }
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                if (loggingCallback != null) {
                    loggingCallback.logErrorResponse(
                            ErrorFactory.create(PushErrorCode.PUSH_INITIALIZATION_ERROR, "getPushToken: HMS is not imported"));
                }
            }
        } else {
            PushServiceUtils.fetchPushToken(context, new ResultListener() {
                @Override
                public void onError(PushErrorModel error) {
                    if (loggingCallback != null) {
                        loggingCallback.logErrorResponse(error);
                    }
                }
                @Override
                public void onMessage(String msg) {
                    // As in the reflective path, the token is registered with state 1, and the
                    // caller is told even when msg is null.
                    if (msg != null) {
                        PushServiceUtils.registerPushDevice(context, msg, 1);
                        deviceInfo.setPushToken(msg);
                    }
                    if (loggingCallback != null) {
                        loggingCallback.logNewUserRegistered(deviceInfo);
                    }
                }
            });
        }
    }

    /**
     * Init library
     * configure SDK parameters
     */
    public static void init(Context context,
                            PushConfig config,
                            LoggingCallback loggingCallback) {
        //init the SDK
        try {
            //Credentials not informed
            if (config.getAppKey() == null || config.getAppKey2() == null) {
                // Without both keys, init returns without calling any callback.
                return;
            }
            //Set calling activity if is not configured
            if (config.getDeviceId() == null &&
                    Preferences.getDefaultActivity(context) == null &&
                    context instanceof Activity) {
                // On a first run from an Activity, that activity's class name becomes the default.
                // If a default is already stored and the config has none, it is copied into the
                // config, so saveToPreferences sees no change.
                PushManager.setPushActivity(context, (Activity) context);
            } else if (Preferences.getDefaultActivity(context) != null && config.getDeviceId() == null) {
                config.setDeviceId(Preferences.getDefaultActivity(context));
            }
            //Setting config params
            config.saveToPreferences(context);
            // Settings are saved before the gate is checked, so a refused init still leaves the
            // builder values stored. Exceptions from FeatureGate are printed, and init continues
            // as if the gate had passed.
            try {
                FeatureGate.initialize(context);
                if (!FeatureGate.checkInitFeature(context, "[IND]VendorPush", Constants.IND_FEATURE_INIT, loggingCallback)) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Silent mode, stored just above, stops init with a disabled-channel error before any
            // network call.
            if (config.isNotificationsDisabled()) {

                if (loggingCallback != null) {
                    loggingCallback.logErrorResponse(
                            ErrorFactory.create(PushErrorCode.PUSH_DISABLED_CHANNEL, "Push service disabled"));
                }

                return;
            }
            // InitCallback keeps the builder config, which is later passed together with the
            // server config to requestRequiredPermissions.
            PushApi.registerPlatform(new PlatformRequest(context), new InitCallback(context, loggingCallback, config));
        } catch (Exception e) {

            // Any other failure in init, including a null config, is reported as an initialization
            // error.
            if (loggingCallback != null) {
                loggingCallback.logErrorResponse(
                        ErrorFactory.create(PushErrorCode.PUSH_INITIALIZATION_ERROR, "init: " + e.getLocalizedMessage()));
            }

        }
    }

    /**
     * Set user info in current session
     * @param context        , app context
     * @param externalUserId , current user
     * @param registerCallback       , success/failure requestCallback
     */
    public static void logIn(final Context context,
                             final String externalUserId,
                             final RegistrationCallback registerCallback) {
        try {
            if (!FeatureGate.checkFeature(context, "[IND]VendorPush", Constants.IND_FEATURE_LOGIN, registerCallback)) {
                return;
            }
            DeviceInfo deviceInfo = new DeviceInfo(context);
            // The app key comes from Preferences, where init writes it through saveToPreferences.
            // The signed code is stored even when the channel check below fails.
            deviceInfo.signAndSetExternalCode(Preferences.getAppKey(context), externalUserId);
            if (deviceInfo.getExternalCode() != null) {
                Preferences.setExternalId(context, deviceInfo.getExternalCode());
            }

            // With the channel disabled, the caller gets a disabled-channel error and no request
            // is sent.
            if (DeviceStore.Companion.isChannelDisabled(context)) {
                if (registerCallback != null) {
                    registerCallback.handleError(
                            ErrorFactory.create(PushErrorCode.PUSH_DISABLED_CHANNEL, "Channel disabled"));
                }

                return;
            }

            DeviceRegistrationRequest request = new DeviceRegistrationRequest(context);
            request.setTokenStore(deviceInfo);
            // Sends the undefined state code, as the init update path does, together with the
            // signed external code.
            PushApi.updateDevice(request, Constants.IND_NET_PUSH_PATH_PLATFORMS_STATE_UNDEFINED, registerCallback);
        } catch (Exception e) {
            if (registerCallback != null) {
                registerCallback.handleError(
                        ErrorFactory.create(PushErrorCode.PUSH_DEVICE_ERROR, "logIn: " + e.getLocalizedMessage()));
            }
        }
    }

    /**
     * Save currently active activity
     * @param context  , app context
     * @param activity , currently active activity
     */
    public static void setPushActivity(Context context, Activity activity) {
        // Stores the activity's fully qualified class name, which init and saveToPreferences treat
        // as the default activity.
        PushManager.setPushActivityName(context, activity.getClass().getName());
    }

    public static void setPushActivityName(Context context, String activityName) {
        Preferences.setDefaultActivity(context, activityName);
    }

    /**
     * Get device topics
     * Subscribed
     * @param context         , app context
     * @param registerCallback      , success/failure requestCallback
     */
    public static void getTopics(final Context context,
                                 final UserListCallback registerCallback) {
        // When the gate is off, the callback is not passed anywhere and is never called; the same
        // holds for subscribeTopics and unsubscribeTopics.
        if (FeatureGate.isFeatureEnabled(context, "[IND]VendorPush", Constants.IND_FEATURE_GET_TOPICS)) {
            PushApi.fetchTopics(new DeviceRegistrationRequest(context), registerCallback);
        }

    }

    /**
     * Subscribe to topic
     * @param context           , app context
     * @param topics            , array of topics to subscribe
     * @param listCallback      , success/failure requestCallback
     */
    public static void subscribeTopics(final Context context,
                                       final String[] topics,
                                       final UserListCallback listCallback) {
        try {
            // The topic array goes into the request as given. Any exception while building or
            // sending the request becomes a topics error on the callback.
            if (FeatureGate.isFeatureEnabled(context, "[IND]VendorPush", Constants.IND_FEATURE_SUBSCRIBE_TOPICS)) {
                DeviceRegistrationRequest request = new DeviceRegistrationRequest(context);
                request.setTopics(topics);
                PushApi.subscribeTopics(request, listCallback);
            }
        } catch (Exception e) {
            if (listCallback != null) {
                listCallback.handleError(
                        ErrorFactory.create(PushErrorCode.PUSH_TOPICS_ERROR, "topicsSubscribe: "+e.getLocalizedMessage()));
            }
        }

    }

    /**
     * Unsubscribe from topic
     * @param context           , app context
     * @param topics            , array of topics to unsubscribe
     * @param listCallback      , success/failure requestCallback
     */
    public static void unsubscribeTopics(final Context context,
                                         final String[] topics,
                                         final UserListCallback listCallback) {
        try {
            // Mirrors subscribeTopics, with the unsubscribe endpoint and error prefix.
            if (FeatureGate.isFeatureEnabled(context, "[IND]VendorPush", Constants.IND_FEATURE_UNSUBSCRIBE_TOPICS)) {
                DeviceRegistrationRequest request = new DeviceRegistrationRequest(context);
                request.setTopics(topics);
                PushApi.unsubscribeTopics(request, listCallback);
            }
        } catch (Exception e) {
            if (listCallback != null) {
                listCallback.handleError(
                        ErrorFactory.create(PushErrorCode.PUSH_TOPICS_ERROR, "topicsUnsubscribe: "+e.getLocalizedMessage()));
            }
        }
    }

    /**
     * Handles the platform-registration response that init starts and drives the next step. The
     * fetched flag starts true, and onError clears it for good, so after an error this instance
     * never stores a server config.
     */
    static class InitCallback extends ResponseCallback {

        final Context context;
        final LoggingCallback callback;
        final PushConfig config;
        private boolean fetched = true;

        InitCallback(Context context, LoggingCallback callback, PushConfig config) {
            super();
            this.context = context;
            this.callback = callback;
            this.config = config;
        }

        /**
         * Treated as a response with no configuration. Nothing was fetched, so its defaults are
         * not written over the stored server settings.
         */
        @Override
        public void onError(ErrorModel error) {
            //Continue with an empty configuration
            fetched = false;
            onSuccess(new JSONObject());
        }

        @Override
        public void onSuccess(JSONObject response) {
            try {
                //new PushConfig
                PushConfig newConfig = new PushConfig(response);
                if (fetched) {
                    newConfig.refresh(context, true);
                }
                // The request is also built from the raw response.
                DeviceRegistrationRequest request = new DeviceRegistrationRequest(context, response);

                // Example: with enabled true and no stored device id, or the stored text "null",
                // the device is registered for the first time. With enabled true and a stored id,
                // the device is updated. With enabled false, an initialization error is reported
                // and no request is sent, whatever is stored.
                if (!newConfig.isPushEnabled() || Preferences.getDeviceId(context) == null || Preferences.getDeviceId(context).equals("null")) {
                    //If push service is disabled or
                    //If deviceId hasn't been saved => first request and enabled push service
                    if(newConfig.isPushEnabled()){
                        PushApi.registerDevice(request, new InitFetchCallback(this, context, newConfig));
                    }
                    else {
                        if (callback != null) {
                            callback.logErrorResponse(
                                    ErrorFactory.create(PushErrorCode.PUSH_INITIALIZATION_ERROR, "is not platform enabled"));
                        }
                    }
                } else {
                    //Update current device
                    PushApi.updateDevice(request, Constants.IND_NET_PUSH_PATH_PLATFORMS_STATE_UNDEFINED,
                            new InitSuccessCallback(this, context, newConfig));
                    // On the update path an event is sent only when SystemUtils.isExpired reports
                    // true; InitFetchCallback sends one on every first registration.
                    if (SystemUtils.isExpired(context)) {
                        PushApi.sendEvent(new PushEventRequest(context));
                        SystemUtils.isLargeScreen(context);
                    }
                }
            } catch (Exception e) {

                // createWithCode takes the numeric error id rather than the enum, with the same
                // "init: " prefix as PushManager.init.
                if (callback != null) {
                    callback.logErrorResponse(
                            ErrorFactory.createWithCode(PushErrorCode.PUSH_INITIALIZATION_ERROR.getErrorId(),
                                    "init: " + e.getLocalizedMessage()));
                }
            }
        }

        /**
         * Ends the update path. It reports permission states and device info when a callback
         * exists, then asks for permissions with both the builder config and the server config.
         */
        static class InitSuccessCallback extends RegistrationCallback {

            final InitCallback owner;
            final PushConfig config;

            InitSuccessCallback(InitCallback owner, Context context, PushConfig config) {
                super(context);
                this.owner = owner;
                this.config = config;
            }

            @Override
            public void onUserRegistered(DeviceInfo response) {
                if (owner.callback != null) {
                    PermissionState[] permissionStates = PermissionState.createAll(owner.context);
                    owner.callback.logDeviceInfo(permissionStates, response);
                }
                // Runs whether or not a callback was given.
                PushServiceUtils.requestRequiredPermissions(owner.context, owner.config, config);
            }

            @Override
            public void onError(ErrorModel error) {

                // Update errors go to logErrorEvent; no retry or fallback registration happens
                // here.
                if (owner.callback != null) {
                    owner.callback.logErrorEvent(error);
                }
            }
        }

        /**
         * Ends the first-registration path. It sends or fetches the push token, asks for
         * permissions, sends an event, and reports device info if the device is already marked
         * registered.
         */
        static class InitFetchCallback extends RegistrationCallback {

            final InitCallback owner;
            final PushConfig config;

            InitFetchCallback(InitCallback owner, Context context, PushConfig config) {
                super(context);
                this.owner = owner;
                this.config = config;
            }

            @Override
            public void onUserRegistered(DeviceInfo deviceInfo) {
                DeviceStore.Companion store = DeviceStore.Companion;
                String pushToken = store.getToken(owner.context);
                if (pushToken != null) {
                    //push token already stored, send to backend
                    boolean isNotificationsEnabled = NotificationManagerCompat.from(owner.context).areNotificationsEnabled();
                    // A stored token is registered with 1 or 0 from the system notification
                    // setting, while requestPushToken always registers a freshly fetched token
                    // with 1.
                    PushServiceUtils.registerPushDevice(owner.context, pushToken, isNotificationsEnabled?1:0);
                    deviceInfo.setPushToken(pushToken);
                    if (owner.callback != null) {
                        owner.callback.logNewUserRegistered(deviceInfo);
                    }
                } else {
                    //Else => refetch push token
                    PushManager.fetchToken(owner.context, deviceInfo, owner.callback);
                }

                // These steps run right after a token fetch is started, without waiting for its
                // result.
                PushServiceUtils.requestRequiredPermissions(owner.context, owner.config, config);
                PushApi.sendEvent(new PushEventRequest(owner.context));
                SystemUtils.isLargeScreen(owner.context);
                // Device info is reported only when a callback exists and DeviceStore marks the
                // device registered.
                if (owner.callback != null && store.isDeviceRegistered(owner.context)) {
                    PermissionState[] permissionStates = PermissionState.createAll(owner.context);
                    owner.callback.logDeviceInfo(permissionStates, deviceInfo);
                }
            }

            @Override
            public void onError(ErrorModel error) {

                if (owner.callback != null) {
                    // Registration errors go to logErrorEvent, and no token is requested.
                    owner.callback.logErrorEvent(error);
                }
            }
        }
    }
}
