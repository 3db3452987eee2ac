package dorsafen.nmp.agents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import dorsafen.html.HomeActivity;
import dorsafen.nmp.webview.IJSBridge;

/**
 * Netinfo receives connectivity changes and reports the network type to JavaScript.
 */
public class Netinfo extends BroadcastReceiver {
    private static final String NET_TYPE_UNKNOWN = "unknown";
    private static final String NET_TYPE_ETHERNET = "ethernet";
    private static final String NET_TYPE_WIFI = "wifi";
    private static final String NET_TYPE_2G = "2g";
    private static final String NET_TYPE_3G = "3g";
    private static final String NET_TYPE_4G = "4g";
    private static final String NET_TYPE_NONE = "none";
    private static final String NET_TYPE_MOBILE = "mobile";

    // bridge used to run JavaScript.
    private IJSBridge mJsBridge = null;

    /**
     * Construct a network info receiver.
     * @param xJsBridge A singleton object for interaction between native and JavaScript.
     */
    public Netinfo(final IJSBridge xJsBridge) {
        mJsBridge = xJsBridge;
    }

    /**
     * Get Network Type data.
     * @return Android network type.
     */
    public static String getNetworkType(Context context, Netinfo receiver) {
        // Returns "unknown" without a receiver or context, "none" when no active network is both
        // available and connected, and otherwise the type name.
        String netType;

        if (receiver == null || context == null)
            return NET_TYPE_UNKNOWN;


        NetworkInfo activeNetwork = receiver.getActiveNetworkInfo(context);

        if (activeNetwork != null && activeNetwork.isAvailable()
                && activeNetwork.isConnected()) {
            int type = receiver.getActiveNetworkType(activeNetwork);
            netType = receiver.getNetType(type);
            // A mobile network is narrowed to 2g, 3g or 4g from its subtype. An unmapped subtype
            // yields "unknown", never "mobile".
            if (netType.equals(NET_TYPE_MOBILE)) {
                netType = receiver.getMobileNetworkType(activeNetwork.getSubtype());
            }
        } else {
            netType = NET_TYPE_NONE;
        }
        return netType;

    }

    /**
     * Builds a script that redefines navigator.connection to return {type: netType}. netType is
     * inserted unescaped between single quotes; here it always comes from the fixed type names
     * above. For "wifi" this gives "... return {type : 'wifi'}}); ".
     */
    public static String constructJsConnectionType(String netType) {
        String mozMobileConnection =
                "navigator.__defineGetter__('connection',function(){ return {type : '%s'}}); ";

        return String.format(mozMobileConnection, netType);
    }

    /**
     * Handle a connectivity change broadcast.
     * @param xContext Android context handling all the applications' global information.
     * @param xIntent  Contains the connectivity extras.
     */
    @Override
    public void onReceive(final Context xContext, final Intent xIntent) {
        // A broadcast without extras is ignored completely, including the connection type update.
        Bundle extras = xIntent.getExtras();
        if (extras == null) {
            return;
        }

        String netType = getNetworkType(xContext, this);
        // The connection type is updated before the online or offline event fires, so JavaScript
        // handlers already see the new type.
        mJsBridge.loadJSOnUiThread(constructJsConnectionType(netType));


        // The context must be a HomeActivity, because the casts below throw otherwise. Offline is
        // reported only when the broadcast flags no connectivity and the lookup also finds no
        // usable type.
        if (extras.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)
                && (netType.equals(NET_TYPE_NONE) || netType.equals(NET_TYPE_UNKNOWN))) {
            if (((HomeActivity) xContext).getPlayingStatus()) {
                ((HomeActivity) xContext).setPlayingStatus(false);
            }
            mJsBridge.loadJSOnUiThread("window.onoffline()");
        } else if (!netType.equals(NET_TYPE_NONE) && !netType.equals(NET_TYPE_UNKNOWN)) {
            if (!((HomeActivity) xContext).getPlayingStatus()) {
                ((HomeActivity) xContext).setPlayingStatus(true);
            }
            mJsBridge.loadJSOnUiThread("window.ononline()");
        }
    }

    /**
     * Get network type from ConnectivityManager.
     * @param type connectivity Netwok type from ConnectivityManager.
     * @return Internal Network type regarded as ConnectivityManager.
     */
    public String getNetType(int type) {
        // Any type other than mobile, wifi or ethernet is reported as "unknown".
        String netType;
        switch (type) {
            case ConnectivityManager.TYPE_MOBILE:
                netType = NET_TYPE_MOBILE;
                break;
            case ConnectivityManager.TYPE_WIFI:
                netType = NET_TYPE_WIFI;
                break;
            case ConnectivityManager.TYPE_ETHERNET:
                netType = NET_TYPE_ETHERNET;
                break;
            default:
                netType = NET_TYPE_UNKNOWN;
                break;

        }
        return netType;
    }

    /**
     * Get Mobile Network type from TelephonyManager.
     * @param smobileSubType Mobile Network SubType from TelephonyManager.
     * @return Internal Network type regarded as TelephonyManager.
     */
    public String getMobileNetworkType(int smobileSubType) {
        String netType = NET_TYPE_UNKNOWN;
        switch (smobileSubType) {

            // Android Network Type tagged as 2G
            case TelephonyManager.NETWORK_TYPE_GPRS:            //type 1
            case TelephonyManager.NETWORK_TYPE_EDGE:            //type 2
            case TelephonyManager.NETWORK_TYPE_CDMA:            //type 4
            case TelephonyManager.NETWORK_TYPE_1xRTT:           //type 7
            case TelephonyManager.NETWORK_TYPE_IDEN:            //type 11
                netType = NET_TYPE_2G;
                break;

            // Android Network Type tagged as 3G
            case TelephonyManager.NETWORK_TYPE_UMTS:            //type 3
            case TelephonyManager.NETWORK_TYPE_EVDO_0:          //type 5
            case TelephonyManager.NETWORK_TYPE_EVDO_A:          //type 6
            case TelephonyManager.NETWORK_TYPE_HSDPA:           //type 8
            case TelephonyManager.NETWORK_TYPE_HSUPA:           //type 9
            case TelephonyManager.NETWORK_TYPE_HSPA:            //type 10
            case TelephonyManager.NETWORK_TYPE_EVDO_B:          //type 12
            case TelephonyManager.NETWORK_TYPE_EHRPD:           //type 14
                netType = NET_TYPE_3G;
                break;
            // Android Network Type tagged as 4G
            case TelephonyManager.NETWORK_TYPE_LTE:             //type 13
            case TelephonyManager.NETWORK_TYPE_HSPAP:           //type 15
                netType = NET_TYPE_4G;
                break;

            // Android Network Type tagged as default
            default:
                netType = NET_TYPE_UNKNOWN;
        }
        return netType;
    }

    private NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }

        final ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Assumes the connectivity service is always present.
        return cm.getActiveNetworkInfo();
    }

    /**
     * In case of available network, returns network internal type.
     * @param networkInfo Active network information.
     * @return Internal Network type from networkInfo
     *        or -1 if networkInfo is null.
     */
    private int getActiveNetworkType(NetworkInfo networkInfo) {
        if (networkInfo == null) {
            // -1 matches no ConnectivityManager type, so getNetType turns it into "unknown".
            return -1;
        }

        return networkInfo.getType();
    }

    /**
     * Get network status.
     * @param context  Android context handling all the applications'
     *                 global information.
     * @return Is any network CONNECTED
     */
    public boolean isNetworkAvailable(Context context) {
        // Returns true if any network is connected, not only the active one. It does not depend on
        // the receiver's state.
        boolean bRet = false;
        ConnectivityManager connectivity = (ConnectivityManager)
                (context.getApplicationContext()).getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] infoArray = connectivity.getAllNetworkInfo();
            if (infoArray != null) {
                for (int i = 0; i < infoArray.length; i++) {
                    NetworkInfo networkInfo = infoArray[i];
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        bRet = true;
                        break;
                    }
                }
            }
        }
        return bRet;
    }
}
