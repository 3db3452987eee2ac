/*
 * Holds push settings from two sources and writes them into Preferences and DeviceStore. The
 * private constructor, reached through ConfigBuilder, carries the app's local choices. The JSON
 * constructor reads the server's configuration object into inherited SdkConfig fields and a few
 * local ones. saveToPreferences is the single writer. The forceUpdate flag, set through refresh,
 * decides which group is written: server values go out when it is true, and builder values such as
 * URLs, log level and request timeouts go out when it is false. Several getters read inherited
 * fields under other names, so the mapping in the JSON constructor shows what each one returns.
 */
package push;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.SdkConfig;

import app.push.data.AssignStatus;
import app.push.data.LogLevel;
import app.push.data.NativeAdType;

import app.support.Logger;
import app.support.Preferences;
import app.core.SecretDataUtils;
import app.support.SystemUtils;

import push.service.DeviceStore;
import push.service.PushServiceUtils;

public class PushConfig extends SdkConfig {

    private boolean networkEventsEnabled = false;
    private int networkUpdateMinutes = 0;
    private boolean sendingEnabled = false; //disabled by default
    private String appKey2;
    /**
     * Null means the server sent no inAppEnabled value, and saveToPreferences then leaves the
     * stored in-app setting as it is.
     */
    private Boolean inAppEnabled = null;
    private String inboxAuthMode = null;
    private String inboxUrl = Constants.IND_PUSH_API_URL_INBOX;
    /**
     * Stays null unless the server's layout style text equals NativeAdType.custom's name; only a
     * non-null layout is stored.
     */
    private NativeAdType layout = null;
    /**
     * Set only through refresh. True marks this object as server configuration for
     * saveToPreferences, and false, the default, marks it as builder configuration.
     */
    private boolean forceUpdate;
    private boolean forceRegistration = false;
    private Boolean enabled = true;
    /**
     * Three-way value: ENABLED when the server sent backgroundRequestsDisabled as true, DISABLED
     * when it sent false, and NO_ASSIGN when the key was absent.
     */
    private AssignStatus backgroundRequests =  AssignStatus.NO_ASSIGN;
    /**
     * Holds the text "true" or "false" from the server, or null when the key was absent; with
     * null, no secure-sending preference is written.
     */
    private String secureSendingFlag;
    private String secureSendingPublicKey;

    /**
     * Static package-level setter used by ConfigBuilder, because the field has no instance setter.
     */
    static void setAppKey2(PushConfig config, String appKey2) {
        config.appKey2 = appKey2;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getAppKey2() {
        return appKey2;
    }

    /**
     * Reads the inherited use-cache flag, which the JSON constructor fills from locationEnabled.
     */
    public boolean isLocationEnabled() {
        return getUseCache();
    }

    public boolean isNetworkEventsEnabled() {
        return networkEventsEnabled;
    }

    /**
     * True only when the retry count is exactly 1. The JSON constructor stores 1 for enabled, and
     * also by default, and 0 for disabled; ConfigBuilder never sets the count.
     */
    public boolean isPushEnabled() {
        return getRetryCount() == 1;
    }

    /**
     * Reads the inherited silent mode. init stops with a disabled-channel error when this is true.
     */
    public boolean isNotificationsDisabled() {
        return getSilentMode();
    }

    /**
     * The builder's network events switch (setNetworkEvents) lives in the inherited push-enabled
     * field and turns the Wi-Fi filter on.
     */
    public boolean isWifiFilterEnabled() {
        return getPushEnabled();
    }

    /**
     * The notification permission is asked for on Android 13 and later; location and call
     * permissions are never asked for by the push layer.
     */
    public boolean isNotificationPermissionDisabled() {
        return false;
    }

    public boolean isRequestNotificationPermission() {
        return true;
    }

    public boolean isRequestLocationPermission() {
        return false;
    }

    public boolean isRequestCallPermission() {
        return false;
    }

    /**
     * Writes this config into Preferences and DeviceStore in a fixed order. Most keys are written
     * only when the value is non-null, nothing is stored yet, or forceUpdate is set. Silent mode
     * and the activation state are written on every call.
     */
    public void saveToPreferences(Context context) {
        Logger Log = new Logger(Constants.LOG_APP_CONFIG, context);
        //Save params in preferences
        if (getDeviceId() != null && ((Preferences.getDefaultActivity(context) == null) ||
                !Preferences.getDefaultActivity(context).equals(getDeviceId()))) {
            // init copies a stored default activity into a config that has none, so for that
            // config this branch is skipped; only a new or explicitly different id is written
            // here.
            Preferences.setDefaultActivity(context, getDeviceId());
        }

        if (inAppEnabled != null) {
            Preferences.setInAppEnabled(context, inAppEnabled);
        }

        DeviceStore.Companion store = DeviceStore.Companion;
        store.setSilentMode(context, this.getSilentMode());

        // A retry count of 0, which the JSON constructor uses for a disabled service, is never
        // written, so the stored API-enabled value stays as it was. A count of 1 is written only
        // when the API is already enabled or the update is forced.
        if (Preferences.isApiEnabled(context) || forceUpdate) {
            if(getRetryCount()!=0) {
                Preferences.setApiEnabled(context, getRetryCount());
            }
        }

        if (getAppKey() != null) {
            Preferences.setAppKey(context, getAppKey());
        }

        if (appKey2 != null) {
            store.setAppKey2(context, appKey2);
        }
        //Product name and Harmony detection
        if ((Preferences.getProductName(context) == null || forceUpdate) &&
                (getUserId() != null)) {
            // Without Play Services, an optional utility class is looked up by reflection, and its
            // isHarmonyEnabled result sets the Harmony preference. When it reports true, the user
            // id, and so the stored product name, becomes "harmony". If the class cannot be
            // loaded, the preference is left unchanged.
            if (!PushServiceUtils.isPlayServicesAvailable(context)) {
                Class<?> HMSUtilsClass = SystemUtils.loadClass("com.oblazo.android.hms.utils.HMSUtils");
                if (HMSUtilsClass != null) {
                    try {
                        Method isHarmonyEnabledMethod = HMSUtilsClass.getDeclaredMethod("isHarmonyEnabled", Context.class);
                        Boolean isHarmonyEnabledValue = (Boolean) isHarmonyEnabledMethod.invoke(HMSUtilsClass, context);
                        if (isHarmonyEnabledValue != null && isHarmonyEnabledValue) {
                            Preferences.setHarmonyEnabled(context, true);
                            setUserId("harmony");
                        }else {
                            Preferences.setHarmonyEnabled(context, false);
                        }
                    } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                        // A failed reflective lookup or call is printed and treated as Harmony
                        // disabled.
                        e.printStackTrace();
                        Preferences.setHarmonyEnabled(context, false);
                    }
                }
            } else {
                Preferences.setHarmonyEnabled(context, false);
            }
            Preferences.setProductName(context, getUserId());
        }
        //Product version
        if ((Preferences.getProductVersion(context) == null || forceUpdate) &&
                (getSessionId() != null)) {
            Preferences.setProductVersion(context, getSessionId());
        }
        //Service sync time
        if (Preferences.getServiceSyncTime(context)==0 || forceUpdate) {
            // The sync time comes from the inherited log-level field, which the JSON constructor
            // fills from serviceSyncTime. A stored 0 counts as unset.
            Preferences.setServiceSyncTime(context, getLogLevel());
        }
        //Maintenance window start
        if (Preferences.getMaintenanceStart(context) == null || forceUpdate) {
            // Written only when no start is stored yet or the update is forced. The end
            // time below follows the same rule.
            Preferences.setMaintenanceStart(context, getQuietStart());
        }
        //Maintenance window end
        if (Preferences.getMaintenanceEnd(context) == null || forceUpdate) {
            Preferences.setMaintenanceEnd(context, getQuietEnd());
        }
        // These values come only from the JSON constructor, so they are written only on a forced
        // refresh. On a builder save, the local fields here still hold defaults such as 0 and
        // null, and they are skipped.
        if (forceUpdate) {
            Preferences.setLocationEnabled(context, getUseCache());
            Preferences.setLocationAccuracy(context, getTimeoutSeconds());
            Preferences.setLocationDistance(context, getBatchSize());
            Preferences.setLocationUpdateMinutes(context, getPollInterval());
            store.setNetworkUpdateMinutes(context, networkUpdateMinutes);
            Preferences.setInboxAuthMode(context, inboxAuthMode);
            Preferences.setConfigurationRemoteBackgroundDisabled(context, backgroundRequests);
        }

        // Example: with sendingEnabled false and networkEventsEnabled true, the device ends up
        // active; with both false, it ends up inactive. sendingEnabled true also needs
        // DeviceStore.canActivate, or else the network-events flag decides.
        if (this.sendingEnabled && store.canActivate(context)) {
            store.setActive(context, true);
        } else {
            //deactivate events
            store.setActive(context, false);
            if (this.networkEventsEnabled) {
                //if not sending events but network events are enabled, we consider it as active
                store.setActive(context, true);
            } else {
                //event send disabled
                store.setActive(context, false);
            }
        }

        // Builder-only values. The JSON constructor does not set them, so they are skipped on a
        // forced refresh and the server config cannot overwrite what the app chose at init.
        if(!forceUpdate) {
            store.setSendingEnabled(context, sendingEnabled);
            Preferences.setLogLevel(context, getEnvironment());
            Preferences.setApiURL(context, getApiBaseUrl());
            Preferences.setInboxApiURL(context, inboxUrl);
            store.setForceRegistration(context, forceRegistration);
            Preferences.setAvoidCypher(context, getInitialized());
            // A null opt-in value is stored as false.
            if (getOptIn() != null) {
                Preferences.setBackgroundRequestsDisabled(context, getOptIn());
            } else {
                Preferences.setBackgroundRequestsDisabled(context,  false);
            }
            // A missing or zero badge count both store a request timeout of 0.
            if (getBadgeCount() == null || getBadgeCount() == 0) {
                Preferences.setTimeoutRequests(context, 0);
            } else {
                Preferences.setTimeoutRequests(context, getBadgeCount());
            }
        }

        if (layout != null) {
            store.setLayout(context, layout);
        }

        // A "false" flag stores secured data as off. The public key is stored only together with
        // the flag "true", so a key sent with a false or absent flag is dropped.
        if (secureSendingFlag != null) {
            Preferences.setPrivateSecuredData(context, secureSendingFlag.equals("true"));
            //Store the public key used for secure sending
            if (secureSendingFlag.equals("true") && secureSendingPublicKey != null) {
                SecretDataUtils secretDataUtils = new SecretDataUtils();
                // PEM header lines are stripped before the key is stored, and the stripped text is
                // also written to the debug log.
                String output = secretDataUtils.stripPemHeaders(secureSendingPublicKey);
                Log.debug("updateConfiguration: "+output).flush();
                Preferences.setSecureSendingAppPublicKey(context, output);
            }
        }
    }

    /**
     * The flag stays set for this and every later save of this object. InitCallback passes true so
     * that the server values are written.
     */
    public void refresh(Context context, boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        saveToPreferences(context);
    }

    /**
     * Used by ConfigBuilder. The user and session ids set here become the stored product name and
     * product version on the first save, or on any forced one.
     */
    private PushConfig() {
        super();
        this.setUserId("android");
        this.setSessionId("5.20.2");
    }

    /**
     * Example: {"configuration":{"enabled":false,"locationDistance":50}} gives a retry count of 0,
     * so isPushEnabled is false, and a batch size of 50. A missing configuration object leaves
     * only the default count of 1. A value of the wrong type throws JSONException, which is
     * printed; keys read before it keep their values and the rest keep defaults.
     */
    public PushConfig(JSONObject config) {
        super();
        //Enabled by default
        this.setRetryCount(1);
        try {
            if (config!= null && config.has(Constants.IND_API_PARAM_CONFIGURATION)) {
                JSONObject conf = config.getJSONObject(Constants.IND_API_PARAM_CONFIGURATION);
                if (conf.has(Constants.IND_API_PARAM_ENABLED)) {
                    //Push service status
                    this.setRetryCount(conf.getBoolean(Constants.IND_API_PARAM_ENABLED)?1:0);
                }
                if (conf.has(Constants.IND_API_PARAM_LOCATION_ENABLED)) {
                    //Location status
                    setUseCache(conf.getBoolean(Constants.IND_API_PARAM_LOCATION_ENABLED));
                }
                if (conf.has(Constants.IND_API_PARAM_LOCATION_ACCURACY)) {
                    //Location accuracy
                    this.setTimeoutSeconds(conf.getInt(Constants.IND_API_PARAM_LOCATION_ACCURACY));
                }
                if (conf.has(Constants.IND_API_PARAM_LOCATION_DISTANCE)) {
                    this.setBatchSize(conf.getInt(Constants.IND_API_PARAM_LOCATION_DISTANCE));
                }
                if (conf.has(Constants.IND_API_PARAM_LOCATION_UPDATE_TIME)) {
                    //Location update time
                    this.setPollInterval(conf.getInt(Constants.IND_API_PARAM_LOCATION_UPDATE_TIME));
                }
                if (conf.has(Constants.IND_API_PARAM_SYNC_TIME)) {
                    //Service sync time
                    this.setLogLevel(conf.getInt(Constants.IND_API_PARAM_SYNC_TIME));
                }
                if (conf.has(Constants.IND_API_PARAM_NETWORK_UPDATE_TIME)) {
                    //Network update time
                    this.networkUpdateMinutes = conf.getInt(Constants.IND_API_PARAM_NETWORK_UPDATE_TIME);
                }
                if (conf.has(Constants.IND_API_PARAM_NETWORK_EVENTS)) {
                    //Network events enabled
                    this.networkEventsEnabled = conf.getBoolean(Constants.IND_API_PARAM_NETWORK_EVENTS);
                }
                if (conf.has(Constants.IND_API_PARAM_QUIET_TIMES)) {
                    //Maintenance window
                    JSONObject quietObject = conf.getJSONObject(Constants.IND_API_PARAM_QUIET_TIMES);
                    // Start and end are read as strings from the nested maintenance window, and
                    // either may be missing.
                    if (quietObject.has(Constants.IND_API_PARAM_QUIET_START)) {
                        this.setQuietStart(quietObject.getString(Constants.IND_API_PARAM_QUIET_START));
                    }
                    if (quietObject.has(Constants.IND_API_PARAM_QUIET_END)) {
                        this.setQuietEnd(quietObject.getString(Constants.IND_API_PARAM_QUIET_END));
                    }
                }
                if (conf.has(Constants.IND_API_PARAM_IN_APP)) {
                    //In-app enabled
                    this.inAppEnabled = conf.getBoolean(Constants.IND_API_PARAM_IN_APP);
                }
                if (conf.has(Constants.IND_API_PARAM_REQUEST_HEADERS)) {
                    //Inbox auth mode
                    this.inboxAuthMode = conf.getString(Constants.IND_API_PARAM_REQUEST_HEADERS);
                }
                if (conf.has(Constants.IND_API_PARAM_SECURE_SENDING_ENABLED)) {
                    //Secure data sending status
                    secureSendingFlag = conf.getBoolean(Constants.IND_API_PARAM_SECURE_SENDING_ENABLED)?"true":"false";
                }
                if (conf.has(Constants.IND_API_PARAM_SECURE_SENDING_PUBLIC_KEY)) {
                    //Secure data sending public key
                    secureSendingPublicKey = conf.getString(Constants.IND_API_PARAM_SECURE_SENDING_PUBLIC_KEY);
                }
                if (conf.has(Constants.IND_API_PARAM_BACKGROUND_REQUESTS)) {
                    //Background requests feature flag
                    if (conf.getBoolean(Constants.IND_API_PARAM_BACKGROUND_REQUESTS)) {
                        // true stores ENABLED and false stores DISABLED. saveToPreferences passes
                        // the value unchanged to setConfigurationRemoteBackgroundDisabled on a
                        // forced refresh.
                        backgroundRequests = AssignStatus.ENABLED;
                    } else {
                        backgroundRequests = AssignStatus.DISABLED;
                    }
                } else {
                    backgroundRequests = AssignStatus.NO_ASSIGN;
                }
                //Layout style
                if (conf.has(Constants.IND_API_PARAM_DEFAULT_LAYOUT)) {
                    String layoutStyle = conf.getString(Constants.IND_API_PARAM_DEFAULT_LAYOUT);
                    // Only the custom style is recognised. Any other text leaves layout null, so
                    // saveToPreferences stores no layout.
                    if (layoutStyle.equals(NativeAdType.custom.name())) {
                        layout = NativeAdType.custom;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the local config passed to PushManager.init. Both keys must be non-null there, or
     * init returns without doing anything. The DEBUG environment set here is what a non-forced
     * save stores as the log level.
     */
    public static class ConfigBuilder {

        //Config object
        PushConfig config;

        public ConfigBuilder(String indAppKey, String indGroupKey) {
            config = new PushConfig();
            //Push config keys
            config.setAppKey(indAppKey);
            PushConfig.setAppKey2(config, indGroupKey);
            //Default debug log for dev
            config.setEnvironment(LogLevel.DEBUG);
        }

        public PushConfig build() {
            return config;
        }

        public ConfigBuilder setNetworkEvents(boolean enabled) {
            config.setPushEnabled(enabled);
            return this;
        }
    }
}
