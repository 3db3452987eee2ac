/*
 * Holds the package-private constants shared by PushConfig and PushManager: a log tag, the default
 * inbox endpoint, the JSON keys that PushConfig(JSONObject) looks for, the feature names passed to
 * FeatureGate, and the device state codes sent with device updates.
 */
package push;

final class Constants {

    //Not public, used just for class methods
    final static String LOG_APP_CONFIG = "[IND][CONFIG]";

    final static String IND_PUSH_API_URL_INBOX = "https://inbox-api.vendor.example/v1";

    /**
     * Key of the nested server object. Every other IND_API_PARAM key is read from inside it,
     * except the quiet start and end keys, which sit one level deeper inside the maintenance
     * window object.
     */
    final static String IND_API_PARAM_CONFIGURATION = "configuration";
    final static String IND_API_PARAM_ENABLED = "enabled";
    final static String IND_API_PARAM_LOCATION_ENABLED = "locationEnabled";
    final static String IND_API_PARAM_LOCATION_ACCURACY = "locationAccuracy";
    final static String IND_API_PARAM_LOCATION_DISTANCE = "locationDistance";
    final static String IND_API_PARAM_LOCATION_UPDATE_TIME = "locationUpdateMinutes";
    final static String IND_API_PARAM_SYNC_TIME = "serviceSyncTime";
    final static String IND_API_PARAM_NETWORK_UPDATE_TIME = "networkUpdateMinutes";
    final static String IND_API_PARAM_NETWORK_EVENTS = "networkEventsEnabled";
    final static String IND_API_PARAM_QUIET_TIMES = "maintenanceWindow";
    final static String IND_API_PARAM_QUIET_START = "start";
    final static String IND_API_PARAM_QUIET_END = "end";
    final static String IND_API_PARAM_IN_APP = "inAppEnabled";
    final static String IND_API_PARAM_REQUEST_HEADERS = "inboxAuthMode";
    final static String IND_API_PARAM_SECURE_SENDING_ENABLED = "secureSendingEnabled";
    final static String IND_API_PARAM_SECURE_SENDING_PUBLIC_KEY = "secureSendingAppPublicKey";
    final static String IND_API_PARAM_BACKGROUND_REQUESTS = "backgroundRequestsDisabled";
    final static String IND_API_PARAM_DEFAULT_LAYOUT = "layoutBasic";

    /**
     * Feature names that FeatureGate checks before the matching public PushManager call runs. init
     * uses checkInitFeature, the three topic names use isFeatureEnabled, and the device and login
     * names use checkFeature.
     */
    final static String IND_FEATURE_DEVICE_DISABLE = "deviceDisable";
    final static String IND_FEATURE_DEVICE_ENABLE = "deviceEnable";
    final static String IND_FEATURE_DEVICE_GET = "deviceGet";
    final static String IND_FEATURE_INIT = "init";
    final static String IND_FEATURE_LOGIN = "logIn";
    final static String IND_FEATURE_GET_TOPICS = "topicsList";
    final static String IND_FEATURE_SUBSCRIBE_TOPICS = "topicsSubscribe";
    final static String IND_FEATURE_UNSUBSCRIBE_TOPICS = "topicsUnsubscribe";

    /**
     * State codes for device requests: disableDevice sends 0, enableDevice sends 1, and logIn and
     * the init update path send -1.
     */
    final static int IND_NET_PUSH_PATH_PLATFORMS_STATE_DISABLED = 0;
    final static int IND_NET_PUSH_PATH_PLATFORMS_STATE_ENABLED = 1;
    final static int IND_NET_PUSH_PATH_PLATFORMS_STATE_UNDEFINED = -1;

}
