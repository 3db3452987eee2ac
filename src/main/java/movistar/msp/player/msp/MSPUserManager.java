/*
 * Serves page requests about the device and the app shell from one lazily created singleton, which
 * needs init with the owning Activity before most calls. init builds a JSON description of the
 * device and a bandwidth estimate derived from it. Other methods answer connection-type,
 * device-info and notification-id requests through MSPWebTarget callbacks, open URLs or the
 * settings screen, send the app home, and pass splash and state events to listeners registered
 * from native code. Notification ids arrive later through the IndigitalListener callback, which
 * answers the callback saved in mCallback.
 */
package movistar.msp.player.msp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import es.belbefen.yomvi.R;

import java.util.Arrays;

import movistar.msp.player.cast.g.CastAvailabilityChecker;
import movistar.msp.player.d.IndigitalManager;
import movistar.msp.player.e.DeviceContext;
import movistar.msp.player.h.BandwidthEstimator;
import movistar.msp.player.h.LoggerProvider;
import movistar.msp.player.h.Logger2;
import movistar.msp.player.settings.SettingsFragmentActivity;

import dorsafen.nmp.sdk.DeviceInformation;

import org.json.JSONObject;

/**
 * Manages user and device related requests.
 */
public class MSPUserManager implements IndigitalManager.IndigitalListener {

    private static final String TAG = "Movistarplus " + MSPUserManager.class.getSimpleName();
    private static final String MODULE_NAME = MSPUserManager.class.getSimpleName();
    /**
     * Target object in the JavaScript engine
     */
    public static final String MSPTargetJavaScriptObject = "userManager";
    /**
     * TalkBack events
     */
    public static final String MSPTalkBack = "deviceAccesibility";
    /**
     * Back key event.
     */
    public static final String MSPWebViewGoBackEvent = "onBackPressed";
    public static final String MSPStateChangedEvent = "stateChanged";
    public static final String MSPUserManagerErrorEvent = "error";
    public static final String MSPConnectionTypeChangedEvent = "connectionTypeChanged";
    private static final String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
    /**
     * Labels returned by getConnectivityStatus; mobile data is reported as WWAN.
     */
    public static String TYPE_WIFI = "WIFI";
    public static String TYPE_MOBILE = "WWAN";
    public static String TYPE_NOT_CONNECTED = "NONE";
    /**
     * Inserted as the interfaceVersion value of the device description built in updateDeviceInfo.
     */
    private static final String MOJAB = "MOJAB_0.2.3";

    // Variables
    // This manager
    private static MSPUserManager _userManager = null;
    /**
     * The Activity that owns this manager.
     */
    private Activity mActivity;
    /**
     * The equipment info.
     */

    private String mDeviceInfo = null;
    /**
     * The max bit rate supported.
     */
    private int maxBandWidth = 0;

    /**
     * Listener for splash hiding. hideSplash calls it without a null check, so
     * registerUserManagerListener must run before any hideSplash request.
     */
    private UserManagerCallback userCallback;
    /**
     * Optional listener for restored state. While it is null, applicationStateRestored does
     * nothing.
     */
    private UserManagerStateCallback userStateCalback;

    private MSPUserManager() {
        Logger2.debug(TAG, " + ");
        Logger2.debug(TAG, "-");
    }

    /**
     * Singleton pattern get method
     *
     * @return the current MSPUserManager
     */
    public static MSPUserManager getMSPUserManager() {
        // Created on the first call; later calls return the same instance.
        if (_userManager == null) {
            Logger2.info(TAG, "new MSPUserManager");
            _userManager = new MSPUserManager();
        }
        return _userManager;
    }

    /**
     * Sends the application to back ground.
     */
    private void sendAppToBAckground() {
        // ACTION_MAIN with CATEGORY_HOME brings the home screen to the front. The activity is not
        // finished, so the app stays in the background.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        mActivity.startActivity(i);
    }

    private void sendResponse(String response) {
        Logger2.info(TAG, "response : " + response);
        // Answers the callback saved by getNotificationId. A null response, or a null JSON object,
        // is only logged, and the page gets no reply.
        if (response != null) {
            JSONObject json = MSPUtils.JSONResponse(response, false, LoggerProvider.getLogTag());
            if (json != null) {
                MSPWebTarget.getInstance().callCallback(mCallback, json.toString(), LoggerProvider.getLogTag());
            } else {
                Logger2.warning(TAG, "Unexpected null deviceID.( " + response + ")");
            }
        } else {
            Logger2.warning(TAG, "Unexpected null deviceID.( " + response + ")");
        }

    }


    // Methods
    /**
     * Updates the JSON string with the client characteristics
     */
    private void updateDeviceInfo() {
        // Builds the device description from DeviceInformation, wraps it with the device id and
        // app version, and derives maxBandWidth from the result.
        DeviceInformation deviceInfo = new DeviceInformation(mActivity);
        String deviceInfoString = deviceInfo.toJSONString();

        if (deviceInfoString != null && deviceInfoString.length() > 0) {
            // Every occurrence of the text null becomes 0, so {"model":null} becomes {"model":0};
            // the replacement also applies inside longer strings that contain those letters.
            mDeviceInfo = deviceInfoString.replace("null", "0");
            if (mDeviceInfo != null) {
                Logger2.verbose(TAG, "deviceInfo: " + mDeviceInfo);
                String terminalID = DeviceContext.getInstance().getDeviceId();
                // A missing or empty device id is written as "0".
                if (terminalID == null || terminalID.isEmpty())
                    terminalID = "0";
                // If the package lookup fails, the empty PackageInfo remains, so the version field
                // reads null_0, since its versionName is null and its versionCode is 0.
                PackageInfo pInfo = new PackageInfo();
                try {
                    pInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // The version field joins versionName and versionCode with an underscore, and the
                // earlier description is nested under deviceInformation.
                mDeviceInfo = "{\"deviceID\" : \"" + terminalID + "\"," +
                        "\"interfaceVersion\":" + MOJAB + "," +
                        "\"version\" : \"" + pInfo.versionName + "_" + pInfo.versionCode + "\"," +
                        "\"deviceInformation\":" + mDeviceInfo +
                        "}";
                // The estimate is computed from the full wrapped string and kept for
                // getMaxBandWidth.
                maxBandWidth = BandwidthEstimator.estimate(mActivity, mDeviceInfo);
            }
        } else {
            // When DeviceInformation yields nothing, mDeviceInfo and maxBandWidth keep their
            // previous values.
            Logger2.error(TAG, "Unexpected null deviceInfo");
        }
    }

    /**
     * It is called when the state have been restored.
     *
     * @param request The data to submit the notification.
     */
    public void applicationStateRestored(MSPRequest request) {

        Logger2.debug(TAG, "+(" + request + ")");
        if (mActivity == null) {
            Logger2.warning(TAG, "Unexpected null Activity.");
            return;
        }
        String[] data = request.getParams();
        // Exactly one parameter is needed. Boolean.valueOf maps "true" in any letter case to true
        // and every other text, including "1", to false.
        if (data.length == 1) {
            if (userStateCalback != null) {
                userStateCalback.stateChanged(Boolean.valueOf(data[0]));
            }
        } else {
            Logger2.warning(TAG, "Unexpected parameters " + Arrays.toString(data));
        }

    } // applicationStateRestored

    /**
     * Browse url in a custom tab.
     *
     * @param request The data.
     */
    public void browseURL(MSPRequest request) {
        Logger2.debug(TAG, "+(" + request + ")");
        if (mActivity == null) {
            Logger2.warning(TAG, "Unexpected null Activity.");
            return;
        }
        String[] data = request.getParams();
        // Needs exactly one parameter, the URL. The builder gets the splash background colour and
        // the left-arrow bitmap before it opens the parsed URI from the activity.
        if (data.length == 1) {
            String URLToLoad = data[0];
            a.b.b.a_2.b_2 intentBuilder = new a.b.b.a_2.b_2();
            intentBuilder.a(mActivity.getResources().getColor(R.color.splash_background));
            intentBuilder.a(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.baseline_keyboard_arrow_left_white_24));
            intentBuilder.b();
            intentBuilder.a(true);
            intentBuilder.a().a(mActivity, Uri.parse(URLToLoad));
        } else {
            Logger2.warning(TAG, "Unexpected parameters " + Arrays.toString(data));
        }
    } // browseURL

    /**
     * IndigitalManager calls this after fetch; the response goes to the callback saved in
     * mCallback.
     */
    @Override
    public void completionIndigitalHandler(String notificationResponse) {
        Logger2.debug(TAG, "+");
        sendResponse(notificationResponse);
        Logger2.debug(TAG, "-");
    }

    /**
     * Get connectionType.
     *
     * @param request The data.
     */
    public void getConnectionType(MSPRequest request) {
        Logger2.debug(TAG, "+");
        String callback = request.getCallback();
        if (callback != null) {
            // Uses the application context of mActivity, so init must have run first; the callback
            // receives WIFI, WWAN or NONE.
            JSONObject json = MSPUtils.JSONResponse(getConnectivityStatus(mActivity.getApplicationContext()), false, LoggerProvider.getLogTag());
            MSPWebTarget.getInstance().callCallback(callback, json.toString(), LoggerProvider.getLogTag());
        } else {
            Logger2.warning(TAG, "Unexpected null callback :( " + request + ")");
        }
        Logger2.info(TAG, "(" + request + ")");
        Logger2.debug(TAG, "-");
    }

    public String getConnectivityStatus(Context context) {
        Logger2.debug(TAG, "+");
        // Starts as NONE and changes only for Wi-Fi or mobile networks, so no active network, or
        // another type such as Ethernet, yields NONE.
        String status = TYPE_NOT_CONNECTED;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                status = TYPE_WIFI;
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                status = TYPE_MOBILE;
        }
        Logger2.info(TAG, "Tipo de conexion" + status);
        Logger2.debug(TAG, "-");
        return status;
    }

    /**
     * Device Information.
     *
     * @param request The data.
     */
    public void getDeviceInfo(MSPRequest request) {
        Logger2.debug(TAG, "+");
        String callback = request.getCallback();
        if (callback != null) {
            // The description is rebuilt on each request so the device id and app version are
            // current; this also refreshes maxBandWidth.
            updateDeviceInfo();
            JSONObject json = MSPUtils.JSONResponse(mDeviceInfo, true, LoggerProvider.getLogTag());
            if (json != null) {
                MSPWebTarget.getInstance().callCallback(callback, json.toString(), LoggerProvider.getLogTag());
            } else {
                Logger2.warning(TAG, "Unexpected null JSONObject.( " + request + ")");
            }
        } else {
            Logger2.warning(TAG, "Unexpected null callback :( " + request + ")");
        }
        Logger2.info(TAG, "(" + request + ")");
        Logger2.debug(TAG, "-");
    }

    /**
     * Get the Max bit rate for current region
     *
     * @return max Bandwidth
     */
    public int getMaxBandWidth() {
        // Stays 0 until a device description has been built.
        return maxBandWidth;
    }

    /**
     * Get the notifications identifiers.
     *
     * @param request The data.
     */
    public void getNotificationId(MSPRequest request) {
        Logger2.debug(TAG, "+");
        // When CastAvailabilityChecker.isAvailable returns false, the page gets no answer at all,
        // not even an error.
        if(CastAvailabilityChecker.isAvailable(mActivity)) {
            if (request.getCallback() != null) {
                // The callback is stored because the reply arrives later through
                // completionIndigitalHandler. A second request made before that reply replaces the
                // callback, so the reply goes to the newer one.
                mCallback = request.getCallback();
                IndigitalManager.getInstance().addListener(this);
                IndigitalManager.getInstance().fetch();
            } else {
                Logger2.warning(TAG, "Unexpected null callback :( " + request + ")");
            }
            Logger2.info(TAG, "(" + request + ")");
        }
        Logger2.debug(TAG, "-");
    }

    /**
     * Hides splash on launcher startup.
     *
     * @param request The data.
     */
    public void hideSplash(MSPRequest request) {
        Logger2.debug(TAG, "+");
        userCallback.hideSplash();
        Logger2.debug(TAG, "-");
    } // hideSplash

    /**
     * Must run before the request methods: it stores the Activity and builds the first device
     * description and bandwidth estimate.
     */
    public void init(Activity activity) {
        Logger2.debug(TAG, "+");
        mActivity = activity;
        updateDeviceInfo();
        Logger2.debug(TAG, "-");
    }

    /**
     * Callback name of the pending notification-id request, which sendResponse reads.
     */
    protected String mCallback = null;


    /**
     * Open the settings view.
     *
     * @param request The data to perform the structure request.
     */
    public void openSettingsView(MSPRequest request) {
        Logger2.debug(TAG, "+(" + request + ")");
        //Open settings
        Intent fragmentActivityIntent = new Intent(mActivity, SettingsFragmentActivity.class);
        mActivity.startActivity(fragmentActivityIntent);
        // overridePendingTransition applies the slide-in and scale-out animations to the activity
        // start just made, so it has to follow startActivity.
        mActivity.overridePendingTransition(R.anim.slide_left, R.anim.anim_scale_out);
    } // openSettingsView

    /**
     * Open url with external navigator.
     *
     * @param request The data.
     */
    public void openUrl(MSPRequest request) {
        Logger2.debug(TAG, "+(" + request + ")");
        if (mActivity == null) {
            Logger2.warning(TAG, "Unexpected null Activity.");
            return;
        }
        String[] data = request.getParams();
        if (data.length == 1) {
            String URLToLoad = data[0];
            // ACTION_VIEW hands the parsed URL to an app registered to view it, outside this
            // activity.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URLToLoad));
            mActivity.startActivity(browserIntent);
        } else {
            Logger2.warning(TAG, "Unexpected parameters " + Arrays.toString(data));
        }
    } // openUrl

    /**
     * Quits application and sends it to background.
     *
     * @param request The data to perform the structure request.
     */
    public void quit(MSPRequest request) {
        Logger2.debug(TAG, "+(" + request + ")");
        // Quitting only moves the app to the background; nothing is finished or released.
        sendAppToBAckground();
        Logger2.debug(TAG, "-(" + request + ")");
    } // quit

    /**
     * Registers a listener for user manager callbacks.
     *
     * @param callback Listener which manages the callback functions.
     */
    public void registerUserManagerListener(UserManagerCallback callback) {
        Logger2.debug(TAG, "+");
        userCallback = callback;
        Logger2.debug(TAG, "-");
    } // registerUserManagerListener

    /**
     * Registers a listener for user manager state callback.
     *
     * @param callback State listener which manages the callback functions.
     */
    public void registerUserManagerStateListener(UserManagerStateCallback callback) {
        Logger2.debug(TAG, "+");
        userStateCalback = callback;
        Logger2.debug(TAG, "-");
    } // registerUserManagerStateListener

    /**
     * Unregisters the listener on state changes.
     */
    public void unregisterUserManagerStateListener() {
        Logger2.debug(TAG, "+");
        // After this, applicationStateRestored requests are ignored until a new listener is
        // registered.
        userStateCalback = null;
        Logger2.debug(TAG, "-");
    } // unregisterUserManagerStateListener

    public interface UserManagerCallback {

        /**
         * Called when the page asks, through hideSplash, for the splash screen to be hidden.
         */
        public void hideSplash();
    } // UserManagerCallback

    public interface UserManagerStateCallback {
        /**
         * Receives the boolean parsed from the single parameter of applicationStateRestored.
         */
        void stateChanged(boolean state);
    } // UserManagerStateCallback
}
