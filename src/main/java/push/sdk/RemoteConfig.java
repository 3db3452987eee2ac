/*
 * Holds SDK settings and persists them to PreferenceStore. A config comes either from Builder,
 * carrying the app key, access token and test mode, or from the server's JSON reply, whose
 * "configuration" object supplies enabled, location, network, sync, maintenance, in-app, inbox,
 * layout and secure-sending settings. save writes them, and forceUpdate picks the mode: a
 * non-forced save, as initialize makes for the caller's config, writes API URLs, debug and
 * wifi-filter values and fills only unset values, while a forced save of a fetched config
 * overwrites sync, maintenance, location, network, in-app and inbox settings.
 */
package push.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.DebugLog;
import app.core.PreferenceStore;
import app.core.SecretDataUtils;
import callback.CallbackMode;
import model.LayoutType;

/**
 * The type Remote config.
 */
public class RemoteConfig {
    private String appKey;
    private String accessToken;
    private String pushToken;
    private boolean testMode;
    private boolean autoRegister;
    /**
     * 1 means enabled, 0 disabled or unset; save stores only a non-zero state. Builder configs
     * keep the int default 0, while the JSON constructor starts at 1.
     */
    private int enabledState;
    //Location
    private boolean locationEnabled;
    /**
     * Zero unless the JSON sets them; only a forced save copies them to preferences.
     */
    private int locationAccuracy;
    private int locationDistance;
    private int locationUpdateMinutes;
    //Network
    private boolean networkEventsEnabled = false;
    /**
     * Feeds only the wifi-filter branch of the network-events computation in save.
     */
    private int networkUpdateMinutes = 0;
    //Config
    private boolean forceUpdate;
    /**
     * Default when the JSON lacks serviceSyncTime; a non-forced save writes it only if the stored
     * value is 0.
     */
    private int serviceSyncMinutes = 1;
    /**
     * Defaults for when the JSON has no maintenanceWindow or lacks either end; kept as the strings
     * read.
     */
    private String maintenanceStart = "01:00";
    private String maintenanceEnd = "05:00";
    //inApp
    private boolean inAppEnabled = false;
    //inbox
    private String inboxAuthMode = CallbackMode.NONE.getMode();
    //device data
    private String platform;
    private String sdkVersion;
    /**
     * Holds the text "true" or "false", or null when the JSON omits the key, so save can skip
     * secure data entirely.
     */
    private String secureSendingEnabled;
    private String secureSendingAppPublicKey;
    /**
     * Endpoint bases that only a non-forced save writes to preferences; the JSON never changes
     * them.
     */
    private String deviceApiUrl = "https://device-api.push-service.example/v1";
    private String inAppApiUrl = "https://inapp-api.push-service.example/v1";
    private String inboxApiUrl = "https://inbox-api.push-service.example/v1";
    //customize Layout
    private LayoutType layoutBasic = null;
    /**
     * Used by save both to keep already-enabled network events and as the wifi-filter value a
     * non-forced save writes.
     */
    private boolean locationRequired = false;
    /**
     * True only for Builder-made configs; a non-forced save stores it as the debug flag.
     */
    private boolean builtWithBuilder;

    /**
     * Only Builder uses this constructor; the JSON constructor does not chain to it, so a parsed
     * config has null platform and sdkVersion and save skips writing them.
     */
    private RemoteConfig() {
        platform = "android";
        sdkVersion = "4.19.1";
    }

    /**
     * Gets app key.
     *
     * @return the app key
     */
    public String getAppKey() {
        return appKey;
    }

    /**
     * Gets push token.
     *
     * @return the push token
     */
    public String getPushToken() {
        return pushToken;
    }

    /**
     * Gets access token.
     *
     * @return the access token
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Is test mode boolean.
     *
     * @return the boolean
     */
    public boolean isTestMode() {
        return testMode;
    }

    /**
     * Is auto register boolean.
     *
     * @return the boolean
     */
    public boolean isAutoRegister() {
        return autoRegister;
    }

    /**
     * Is in app enabled boolean.
     *
     * @return the boolean
     */
    public boolean isInAppEnabled() {
        return inAppEnabled;
    }

    /**
     * Is location enabled boolean.
     *
     * @return the boolean
     */
    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    /**
     * Is network events enabled boolean.
     *
     * @return the boolean
     */
    public boolean isNetworkEventsEnabled() {
        return networkEventsEnabled;
    }

    /**
     * Is enabled boolean.
     *
     * @return the boolean
     */
    public boolean isEnabled() {
        // Only state 1 counts as enabled.
        return enabledState == 1;
    }

    /**
     * Sets push token.
     *
     * @param pushToken the push token
     */
    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    /**
     * Save.
     *
     * @param context the context
     */
    public void save(Context context) {
        DebugLog log = new DebugLog("[PUSH][CONFIG]", context);

        //Store previous class
        if (pushToken != null &&
                (PreferenceStore.getDefaultActivity(context) == null
                        || !PreferenceStore.getDefaultActivity(context).equals(pushToken))) {
            PreferenceStore.setDefaultActivity(context, pushToken);
        }

        // The enabled state is written only if preferences already hold one or the save is forced,
        // and never when it is 0; a Builder config, whose state is 0, stores nothing here.
        if (PreferenceStore.hasApiEnabled(context) || forceUpdate) {
            //Store is enabled platform
            if (enabledState != 0) {
                PreferenceStore.setApiEnabled(context, enabledState);
            }
        }

        //Store app key
        if (appKey != null) {
            PreferenceStore.setAppKey(context, appKey);
        }

        //Store access token
        if (accessToken != null) {
            PreferenceStore.setSenderId(context, accessToken);
        }

        //Store platform name
        if (PreferenceStore.getProductName(context) == null || forceUpdate) {
            // The platform name is written when none is stored or on a forced save; a parsed
            // config's null platform skips it either way.
            if (platform != null) {
                PreferenceStore.setProductName(context, platform);
            }
        }

        //Store platform version
        if (PreferenceStore.getProductVersion(context) == null || forceUpdate) {
            if (sdkVersion != null) {
                PreferenceStore.setProductVersion(context, sdkVersion);
            }
        }
        //Store sync minutes
        if (PreferenceStore.getServiceSyncTime(context) == 0 || forceUpdate) {
            // A stored 0 counts as unset, so a non-forced save fills it from serviceSyncMinutes, 1
            // by default.
            PreferenceStore.setServiceSyncTime(context, serviceSyncMinutes);
        }
        //Store maintenance window
        if (PreferenceStore.getMaintenanceStart(context) == null || forceUpdate) {
            PreferenceStore.setMaintenanceStart(context, maintenanceStart);
        }
        // Each end of the window is filled independently when missing.
        if (PreferenceStore.getMaintenanceEnd(context) == null || forceUpdate) {
            PreferenceStore.setMaintenanceEnd(context, maintenanceEnd);
        }

        // These values overwrite preferences only on a forced save; a non-forced save leaves
        // stored location, network interval, in-app and inbox settings as they are.
        if (forceUpdate) {
            //Location data
            PreferenceStore.setLocationEnabled(context, locationEnabled);
            PreferenceStore.setLocationAccuracy(context, locationAccuracy);
            PreferenceStore.setLocationDistance(context, locationDistance);
            PreferenceStore.setLocationUpdateMinutes(context, locationUpdateMinutes);
            //Network data
            PreferenceStore.setNetworkUpdateMinutes(context, networkUpdateMinutes);
            //inApp data
            PreferenceStore.setInAppEnabled(context, inAppEnabled);
            //inbox auth mode
            PreferenceStore.setInboxAuthMode(context, inboxAuthMode);
        }

        //Network events stay on when required and already enabled, otherwise they follow the wifi filter
        boolean networkEnabled = locationRequired && PreferenceStore.isNetworkEventsEnabled(context);
        // The wifi filter read here is the one stored by an earlier save, since this method writes
        // the new filter further down. Example: locationRequired false, stored filter true and
        // parsed networkEventsEnabled true give true; a false in either of the last two gives
        // false.
        if (!networkEnabled) {
            PreferenceStore.setNetworkEventsEnabled(context, false);
            networkEnabled = PreferenceStore.isWifiFilterEnabled(context) && networkEventsEnabled;
        }
        PreferenceStore.setNetworkEventsEnabled(context, networkEnabled);

        // Runs only on non-forced saves, so a fetched server config never replaces the API URLs,
        // debug flag or wifi filter.
        if (!forceUpdate) {
            //Filtro por wifi
            PreferenceStore.setWifiFilterEnabled(context, locationRequired);
            //Debug data
            PreferenceStore.setDebug(context, builtWithBuilder);
            //API urls
            PreferenceStore.setDeviceApiURL(context, deviceApiUrl);
            PreferenceStore.setInAppApiURL(context, inAppApiUrl);
            PreferenceStore.setInboxApiURL(context, inboxApiUrl);
        }

        //Update custom layout type
        if (layoutBasic != null) {
            PreferenceStore.setLayoutCustom(context, layoutBasic);
        }
        //Update secure data
        if (secureSendingEnabled != null) {
            // Any text other than "true" stores false; the public key is stored only when sending
            // is on and a key was given.
            PreferenceStore.setPrivateSecuredData(context, secureSendingEnabled.equals("true"));
            if (secureSendingEnabled.equals("true") && secureSendingAppPublicKey != null) {
                // The key passes through SecretDataUtils.stripPemHeaders before it is logged and
                // stored.
                String appPublicKey = new SecretDataUtils().stripPemHeaders(secureSendingAppPublicKey);
                log.logCritical("updateConfiguration: " + appPublicKey).flush();
                PreferenceStore.setSecureSendingAppPublicKey(context, appPublicKey);
            }
        }

    }

    /**
     * Save forced.
     *
     * @param context the context
     * @param fetched the fetched
     */
    public void saveForced(Context context, boolean fetched) {
        // forceUpdate stays set on the object after the call, so a later plain save repeats this
        // mode.
        this.forceUpdate = fetched;
        save(context);
    }

    /**
     * The type Builder.
     */
    public static class Builder {
        /**
         * Config under construction; build returns this same instance, so setter calls after build
         * still change it.
         */
        RemoteConfig config;

        /**
         * Instantiates a new Builder.
         *
         * @param appKey      the app key
         * @param accessToken the access token
         */
        public Builder(String appKey, String accessToken) {
            config = new RemoteConfig();
            config.appKey = appKey;
            config.accessToken = accessToken;
            // Marks the config so a non-forced save stores the debug flag as true.
            config.builtWithBuilder = true;
        }

        /**
         * Build remote config.
         *
         * @return the remote config
         */
        public RemoteConfig build() {
            return this.config;
        }

        /**
         * Test mode builder.
         *
         * @param testMode the test mode
         * @return the builder
         */
        public Builder setTestMode(boolean testMode) {
            config.testMode = testMode;
            return this;
        }
    }

    /**
     * Instantiates a new Remote config.
     *
     * @param json the json
     */
    public RemoteConfig(JSONObject json) {
        //default enabled
        enabledState = 1;
        // A null object keeps every default, with the platform enabled.
        if (json != null) {
            // A JSONException from a value of the wrong type stops parsing: fields read earlier
            // keep their values and the rest keep defaults; the exception is only printed.
            try {
                // Without a configuration object, every setting keeps its default and enabledState
                // stays 1.
                if (json.has("configuration")) {
                    JSONObject jsonConfiguration = json.getJSONObject("configuration");
                    if (jsonConfiguration.has("enabled")) {
                        // enabledState can only reach 0 through an explicit false here.
                        enabledState = jsonConfiguration.getBoolean("enabled") ? 1 : 0;
                    }

                    if (jsonConfiguration.has("locationEnabled")) {
                        locationEnabled = jsonConfiguration.getBoolean("locationEnabled");
                    }
                    if (jsonConfiguration.has("locationAccuracy")) {
                        locationAccuracy = jsonConfiguration.getInt("locationAccuracy");
                    }
                    if (jsonConfiguration.has("locationDistance")) {
                        locationDistance = jsonConfiguration.getInt("locationDistance");
                    }
                    if (jsonConfiguration.has("locationUpdateMinutes")) {
                        locationUpdateMinutes = jsonConfiguration.getInt("locationUpdateMinutes");
                    }
                    if (jsonConfiguration.has("serviceSyncTime")) {
                        // The JSON key serviceSyncTime fills serviceSyncMinutes.
                        serviceSyncMinutes = jsonConfiguration.getInt("serviceSyncTime");
                    }
                    if (jsonConfiguration.has("networkUpdateMinutes")) {
                        networkUpdateMinutes = jsonConfiguration.getInt("networkUpdateMinutes");
                    }
                    if (jsonConfiguration.has("networkEventsEnabled")) {
                        networkEventsEnabled = jsonConfiguration.getBoolean("networkEventsEnabled");
                    }
                    if(jsonConfiguration.has("maintenanceWindow")){
                        // A maintenanceWindow that is not an object throws and ends parsing here.
                        JSONObject jsonWindow = jsonConfiguration.getJSONObject("maintenanceWindow");

                        if(jsonWindow.has("start")){
                            maintenanceStart = jsonWindow.getString("start");
                        }
                        if(jsonWindow.has("end")){
                            maintenanceEnd = jsonWindow.getString("end");
                        }
                    }
                    if (jsonConfiguration.has("inAppEnabled")) {
                        inAppEnabled = jsonConfiguration.getBoolean("inAppEnabled");
                    }

                    if (jsonConfiguration.has("inboxAuthMode")) {
                        inboxAuthMode = jsonConfiguration.getString("inboxAuthMode");
                    }
                    if (jsonConfiguration.has("secureSendingEnabled")) {
                        secureSendingEnabled = jsonConfiguration.getBoolean("secureSendingEnabled") ? "true" : "false";
                    }
                    if (jsonConfiguration.has("secureSendingAppPublicKey")) {
                        secureSendingAppPublicKey = jsonConfiguration.getString("secureSendingAppPublicKey");
                    }

                    //Use the custom layout if the value is present
                    if (jsonConfiguration.has("layoutBasic")) {
                        String value = jsonConfiguration.getString("layoutBasic");
                        // Any other value leaves layoutBasic null rather than failing.
                        if (value.equals(LayoutType.custom.name())) {
                            layoutBasic = LayoutType.custom;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
