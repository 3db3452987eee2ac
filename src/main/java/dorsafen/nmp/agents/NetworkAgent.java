package dorsafen.nmp.agents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import dorsafen.html.HomeActivity;
import dorsafen.nmp.sdk.statistics.NetworkStatistics;
import dorsafen.nmp.webview.IJSBridge;

import org.json.JSONArray;

/**
 * NetworkAgent class focus on network agent information.
 */
public class NetworkAgent implements NetworkStatistics.IStatisticsListener {

    /**
     * These event name strings are the exact values JavaScript listeners compare against. Changing
     * their spelling breaks the listeners.
     */
    static final public String SELECTED_BITRATE_CHANGED = "selectedbiteratechanged";
    static final public String AVAILABLE_BITRATE_CHANGED = "availablebiteratechanged";
    static final public String URL_CHANGED = "urlchanged";
    static final public String ERROR_CHANGED = "errorchanged";
    /**
     * Error codes are grouped by hundreds: host 1 to 4, proxy 101 to 105, content 201 to 204, and
     * 1001 for unknown.
     */
    static final public int NETWORK_HOST_CONNECTION_REFUSED = 1;
    static final public int NETWORK_HOST_CONNECTION_CLOSED  = 2;
    static final public int NETWORK_HOST_NOT_FOUND          = 3;
    static final public int NETWORK_HOST_TIMEOUT            = 4;

    static final public int NETWORK_PROXY_CONNECTION_REFUSED = 101;
    static final public int NETWORK_PROXY_CONNECTION_CLOSED  = 102;
    static final public int NETWORK_PROXY_NOT_FOUND          = 103;
    static final public int NETWORK_PROXY_TIMEOUT            = 104;
    static final public int NETWORK_PROXY_AUTHENTICATION_REQUIRED = 105;

    static final public int NETWORK_CONTENT_ACCESS_DENIED = 201;
    static final public int NETWORK_CONTENT_OPERATION_NOT_PERMITTED = 202;
    static final public int NETWORK_CONTENT_NOT_FOUND = 203;
    static final public int NETWORK_CONTENT_AUTHENTICATION_REQUIRED = 204;

    static final public int NETWORK_UNKNOWN_ERROR = 1001;


    private HomeActivity _activity;
    private NetworkStatistics _networkStatistics;

    /**
     * Lookup of JavaScript callbacks by event name.
     */
    protected static HashMap<String, ArrayList<String>> _eventListenerLookup = new HashMap<String, ArrayList<String>>();

    private int _errorCode;
    /**
     * Ctor
     * @param xBridge activity reference
     * @param xStatisticsReporter statistics reporter
     */
    public NetworkAgent(final IJSBridge xBridge, NetworkStatistics xStatisticsReporter) {
        // The bridge must be a HomeActivity, or the cast throws ClassCastException.
        _activity = (HomeActivity)xBridge;
        _networkStatistics = xStatisticsReporter;
    }

    /**
     * @return available bit rates
     */
    public JSONArray getAvailableBitrates(){
        // The available bitrates are wrapped in a list so that JSONArray builds one element per
        // bitrate.
        JSONArray mJSONArray =
                new JSONArray(Arrays.asList(_networkStatistics.getAdapativeStreaming().getAvailableBitrates()));
        return mJSONArray;

    }

    /**
     * @return selected bit rate
     */
    public int getSelectedBitRate(){
        return (_networkStatistics.getAdapativeStreaming().getSelectedBitRate());
    }

    /**
     * @return URL
     */
    public String getURL(){
        return (_networkStatistics.getContentServer().getUrl());
    }

    /**
     * @return Final URL
     */
    public String getFinalURL(){
        return (_networkStatistics.getContentServer().getFinalUrl());
    }

    /**
     * @return Final IP address
     */
    public String getFinalIPAddress(){
        return (_networkStatistics.getContentServer().getFinalIPAddress());
    }

    /**
     * @return Download bitrate
     */
    public int getDownloadBitrate(){
        return (_networkStatistics.getNetworkUsage().getDownloadBitrate());
    }

    /**
     * @return Download bitrate average
     */
    public int getDownloadBitrateAverage(){
        return (_networkStatistics.getNetworkUsage().getDownloadBitrateAverage());
    }

    /**
     * @return Bytes downloaded
     */
    public int getBytesDownloaded(){
        return (_networkStatistics.getNetworkUsage().getBytesDownloaded());
    }

    /**
     * @return error code, currently always 0
     */
    public int getErrorCode(){
        return (0);
    }

    /*
     * @brief Notify that available bit rates changed
     */
    @Override
    public void availableBitratesChanged(){
        // These events carry an empty payload, so JavaScript must call the getters to read the new
        // values.
        notifyEvent(AVAILABLE_BITRATE_CHANGED, "");
    }
    /*
     * @brief Notify that selected bit rates changed
     */
    @Override
    public void currentBitrateChanged(){
        notifyEvent(SELECTED_BITRATE_CHANGED, "");
    }
    /*
     * @brief Notify that URL changed
     */
    @Override
    public void currentServerUrlChanged(){
        notifyEvent(URL_CHANGED, "");
    }

    /**
     * Sends data to the associated JS callback.
     *@param xEventName
     *@param xPayload
     */
    public void notifyEvent(final String xEventName, final String xPayload) {
        // Both values are escaped because they are spliced into single-quoted JavaScript string
        // literals.
        _activity.loadJSOnUiThread("window.networkAgent._fireEvent('"+escapeJs(xEventName)+"', '"+escapeJs(xPayload)+"')");
    }

    /**
     * Escapes a value for use inside a single-quoted JavaScript string.
     */
    private static String escapeJs(String xValue) {
        // A null value stays null, and the concatenation above then sends the text 'null' to
        // JavaScript.
        if (xValue == null) {
            return null;
        }
        // Backslashes are escaped first so the backslashes added before quotes are not doubled.
        // For example, a'b\c becomes a\'b\\c.
        return xValue.replace("\\", "\\\\").replace("'", "\\'");
    }
}
