/*
 * Bridge between the media routes reported by mMediaRouter and web-side requests and events routed
 * through MSPWebTarget. Route lists and the selected route are turned into JSON objects and either
 * returned to a named callback or pushed as castManager events. init must run first, because
 * mMediaRouter and appContext are set only there. Most replies are posted to the main looper, so
 * they arrive after the public method has returned. Cast-button visibility is kept in a flag and
 * forwarded to the single registered VisibilityListener.
 */
package movistar.msp.player.msp;

import a.b.h.d.g_2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import es.belbefen.yomvi.R;

import java.util.List;

import movistar.msp.player.cast.CastManager;
import movistar.msp.player.cast.availability.CastAvailabilityChecker;
import movistar.msp.player.cast.device.CastDevice;
import movistar.msp.player.log.LoggerProvider;
import movistar.msp.player.log.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MSPCastManager {
    private static final String TAG = "Streamapp " + MSPCastManager.class.getSimpleName();

    /**
     * Set by init and used only to read the platform-type string resources.
     */
    private Context appContext;
    private g_2 mMediaRouter;
    /**
     * Only one listener is held, and showCastButton and hideCastButton do nothing while it is
     * null.
     */
    private VisibilityListener listener;
    /**
     * Counts every route seen in the latest getArrayDevices pass, including routes skipped because
     * s() is true.
     */
    private int deviceCount;

    /**
     * Starts false and changes only inside the main-looper runnables of showCastButton and
     * hideCastButton. getCastButtonHidden reports it.
     */
    private boolean isVisibleCastButton;

    private static final String IDENTIFIER = "identifier";
    private static final String FRIENDLY_NAME = "friendlyName";
    private static final String PLATFORM_TYPE = "platformType";
    private static final String REMOTE_PLAY_ALLOWED = "remote_play_allowed";
    private static final String REMOTE_PLAY_ON = "remote_play_on";

    private static final String CUSTOM_DATA = "custom";
    /**
     * Shared instance, created lazily by getMSPCastManager and cleared by destroy.
     */
    private static MSPCastManager _instace;

    /**
     * Replaced on each getArrayDevices pass. Pending watching-now callbacks keep their own
     * reference to the array of their pass.
     */
    JSONArray jsonArrayDevices;

    private MSPCastManager() {
        Logger2.debug(TAG, " + ");
        Logger2.debug(TAG, "-");
    }

    /**
     * After destroy, the next call builds a new instance with no context or router, so init must
     * be called again before any device query.
     */
    public static MSPCastManager getMSPCastManager() {
        if (_instace == null) {
            Logger2.info(TAG, "new MSPCastManager");
            _instace = new MSPCastManager();
        }

        return _instace;
    }

    /**
     * The context is kept and also used to obtain the router through g_2.a. Device queries read
     * mMediaRouter, so they depend on this call.
     */
    public void init(Context context) {
        Logger2.debug(TAG, "+");
        this.appContext = context;
        mMediaRouter = g_2.a(appContext);
        Logger2.debug(TAG, "-");
    }

    /**
     * Only the listener and the static reference are cleared. A caller still holding this object
     * keeps its context and router.
     */
    public void destroy() {
        listener = null;
        _instace = null;
    }

    /**
     * Builds one JSON entry per route whose s() is false and delivers the array once through
     * callback.onSuccess. A counter starts at 1 for the loop and goes up by one for each
     * asynchronous watching-now check. For example, with three routes and one IPTV route whose w()
     * is true, the counter rises to 2, and the decrement after the loop leaves 1, so nothing is
     * sent yet. When the check returns, that route is appended, the counter reaches 0 and all
     * three entries are sent. onFailure is not called from here.
     */
    private void getArrayDevices(final RequestAvailableDevices callback) {
        Logger2.info(TAG, "+");

        // A fresh array is used on each pass, so entries from an earlier pass never reach this
        // callback.
        if (jsonArrayDevices == null) {
            jsonArrayDevices = new JSONArray();
        } else {
            jsonArrayDevices = null;
            jsonArrayDevices = new JSONArray();
        }

        final List<g_2.h> listDevice = mMediaRouter.c();
        deviceCount = 0;
        Logger2.info(TAG, "list Device size: " + listDevice.size());
        // Starts at one for this loop; each pending watching-now check adds one more.
        final int[] pendingChecks = {1};
        if (listDevice != null && listDevice.size() > 0) {
            jsonArrayDevices = new JSONArray();
            // The pass keeps its own reference, so late watching-now results go into this pass's
            // array even if a later pass has already reassigned jsonArrayDevices.
            final JSONArray passDevices = jsonArrayDevices;
            for (final g_2.h device : listDevice) {
                deviceCount += 1;
                Logger2.info(TAG, "deviceCount: " + deviceCount);
                Logger2.info(TAG, "device Name: " + device.i());
                // Routes whose s() is true are only logged and never added to the array, but they
                // still count in deviceCount.
                if (!device.s()) {
                    final JSONObject jsonDevice = new JSONObject();
                    try {
                        // device type 4 is an IPTV set-top box, anything else is a cast device
                        if (device.e() == 4) {
                            Logger2.info(TAG, "DEVICE_TYPE_IPTV");
                            String stb_type = appContext.getString(R.string.stb_type);
                            jsonDevice.put(IDENTIFIER, device.h());
                            jsonDevice.put(FRIENDLY_NAME, device.i());
                            jsonDevice.put(PLATFORM_TYPE, stb_type);
                            // With Android's org.json, putting a null value removes the key, so
                            // the custom key is absent from the output.
                            jsonDevice.put(CUSTOM_DATA, null);
                            String keyIptvDevice = "KEY_IPTV_DEVICE";
                            // The route's f() bundle must carry a CastDevice under KEY_IPTV_DEVICE
                            // for the remote-play fields to come from the device. Otherwise
                            // remote_play_on is false and remote_play_allowed is left out.
                            if (device.f() != null
                                    && device.f().containsKey(keyIptvDevice)) {
                                CastDevice castDevice = device.f().getParcelable(keyIptvDevice);
                                if (castDevice != null) {
                                    // Remote play is marked allowed whenever the device has any
                                    // remote-play data.
                                    jsonDevice.put(REMOTE_PLAY_ALLOWED, !castDevice.getRemotePlayData().isEmpty());

                                    if (device.w()) {
                                        // The count is raised before the check starts, so the
                                        // decrement after the loop cannot reach zero while this
                                        // result is still pending.
                                        pendingChecks[0]++;
                                        CastAvailabilityChecker.checkWatchingNow(castDevice, new CastAvailabilityChecker.WatchingNowCallback() {
                                            @Override
                                            public void result(boolean success) {
                                                // Counted down after appending, so only the last
                                                // pending result of this pass delivers the array.
                                                try {
                                                    jsonDevice.put(REMOTE_PLAY_ON, success);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                                // The entry is appended only here, once its
                                                // remote_play_on value is known, so the order of
                                                // entries follows the order in which checks finish.
                                                passDevices.put(jsonDevice);

                                                if (--pendingChecks[0] == 0 && callback != null) {
                                                    callback.onSuccess(passDevices);
                                                    Logger2.info(TAG, "return 1");
                                                }
                                            }
                                        });

                                        // Skips the append at the end of the try block, so this
                                        // entry is added once, by the callback, and not twice.
                                        continue;
                                    } else {
                                        jsonDevice.put(REMOTE_PLAY_ON, false);
                                    }
                                } else {
                                    jsonDevice.put(REMOTE_PLAY_ON, false);
                                }
                            } else {
                                jsonDevice.put(REMOTE_PLAY_ON, false);
                            }

                        } else {
                            Logger2.info(TAG, "DEVICE_TYPE_CAST");
                            String cast_type = appContext.getString(R.string.chrome_type);
                            jsonDevice.put(IDENTIFIER, device.h());
                            jsonDevice.put(FRIENDLY_NAME, device.i());
                            jsonDevice.put(PLATFORM_TYPE, cast_type);
                            jsonDevice.put(CUSTOM_DATA, null);
                        }
                        // Entries that need no watching-now check are appended right away, in
                        // route order.
                        jsonArrayDevices.put(jsonDevice);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Logger2.info(TAG, "DEVICE_TYPE_DEFAULT");
                }
            }
        }
        // Removes the loop's own count, so the callback fires here only when no check is pending.
        // If any check is pending, the last check to finish delivers instead.
        if (--pendingChecks[0] == 0 && callback != null && deviceCount == listDevice.size()) {
            callback.onSuccess(jsonArrayDevices);
            Logger2.info(TAG, "return success final List device size: " + listDevice.size());
        }
    }

    /**
     * Requests without a callback name get no reply. Otherwise the device list is built on the
     * main looper and passed, wrapped by MSPUtils.WrapArrayOnResult, to callCallback under that
     * name.
     */
    public void getAvailableDevices(final MSPRequest request) {
        Logger2.debug(TAG, "+");
        final String callBack = request.getCallback();
        if (callBack != null) {
            Handler post = new Handler(Looper.getMainLooper());
            post.post(new Runnable() {
                @Override
                public void run() {
                    getArrayDevices(new RequestAvailableDevices() {
                        @Override
                        public void onSuccess(JSONArray deviceList) {
                            String verbose = MSPUtils.WrapArrayOnResult(deviceList, LoggerProvider.get());
                            Logger2.info(TAG, "onSuccess() result: " + verbose);
                            MSPWebTarget.getInstance().callCallback(callBack, verbose, LoggerProvider.get());
                        }

                        @Override
                        public void onFailure(JSONArray deviceLsit) {
                            String verbose = MSPUtils.WrapArrayOnResult(deviceLsit, LoggerProvider.get());
                            Logger2.info(TAG, "onFailure() result: " + verbose);
                            MSPWebTarget.getInstance().callCallback(callBack, verbose, LoggerProvider.get());
                        }
                    });
                }
            });
        }

        Logger2.info(TAG, "(" + request + ")");
    }

    /**
     * Builds the same device list as getAvailableDevices but sends it as an
     * availableDevicesChanged event instead of replying to a named callback.
     */
    public void sendAvailableDevicesChangedEvent() {
        Logger2.debug(TAG, "+");

        Handler post = new Handler(Looper.getMainLooper());
        post.post(new Runnable() {
            @Override
            public void run() {
                getArrayDevices(new RequestAvailableDevices() {
                    @Override
                    public void onSuccess(JSONArray deviceList) {
                        Logger2.debug(TAG, "onSuccess() deviceList: " + deviceList.toString());
                        String verbose = MSPUtils.WrapArrayOnResult(deviceList, LoggerProvider.get());
                        MSPWebTarget.getInstance().callEvent("availableDevicesChanged", "castManager", verbose, LoggerProvider.get());
                    }

                    @Override
                    public void onFailure(JSONArray deviceList) {
                        Logger2.debug(TAG, "+ onFailure()");
                        String verbose = MSPUtils.WrapArrayOnResult(deviceList, LoggerProvider.get());
                        MSPWebTarget.getInstance().callEvent("availableDevicesChanged", "castManager", verbose, LoggerProvider.get());
                    }
                });
            }
        });
        Logger2.debug(TAG, "-");
    }

    /**
     * Sends isVisible, wrapped by MSPUtils.JSONResponse, as a castMiniHiddenChanged event from the
     * main looper.
     */
    public void sendCastMiniHiddenChangeddEvent(final boolean isVisible) {
        Logger2.debug(TAG, "+  isVisible: " + isVisible);
        Handler post = new Handler(Looper.getMainLooper());
        post.post(new Runnable() {
            @Override
            public void run() {
                JSONObject result = MSPUtils.JSONResponse(isVisible, LoggerProvider.get());
                MSPWebTarget.getInstance().callEvent("castMiniHiddenChanged", "castManager", result.toString(), LoggerProvider.get());
            }
        });
        Logger2.debug(TAG, "-");
    }

    /**
     * getSelectedDevice never returns null, so the event carries the string "{}" when no suitable
     * route is selected.
     */
    public void sendConnectedDeviceChangedEvent() {
        Logger2.debug(TAG, "+");

        Handler post = new Handler(Looper.getMainLooper());
        post.post(new Runnable() {
            @Override
            public void run() {
                JSONObject result = MSPUtils.JSONResponse(getSelectedDevice().toString(), true, LoggerProvider.get());
                MSPWebTarget.getInstance().callEvent("connectedDeviceChanged", "castManager", result.toString(), LoggerProvider.get());
            }
        });
        Logger2.debug(TAG, "-");
    }

    /**
     * Without a registered listener nothing is posted and the flag stays unchanged. The runnable
     * checks the listener again because it may be unregistered before the post runs.
     */
    public void showCastButton(final MSPRequest request) {
        Logger2.info(TAG, "[DBG-BRIDGE] showCastButton CALLED!");
        if (listener != null) {
            Handler post = new Handler(Looper.getMainLooper());
            post.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        isVisibleCastButton = true;
                        listener.showCastButton();
                    }

                }
            });
        }
    }

    /**
     * Same as showCastButton, but it clears the visibility flag and calls hideCastButton on the
     * listener.
     */
    public void hideCastButton(final MSPRequest request) {
        Logger2.info(TAG, "[DBG-BRIDGE] hideCastButton CALLED!");
        if (listener != null) {
            Handler post = new Handler(Looper.getMainLooper());
            post.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        isVisibleCastButton = false;
                        listener.hideCastButton();
                    }
                }
            });
        }

    }

    /**
     * A new registration replaces any earlier listener rather than adding a second one.
     */
    public void registerVisibilityListener(final VisibilityListener listener) {
        Logger2.debug(TAG, "+");
        this.listener = listener;

        Logger2.debug(TAG, "-");
    }

    public void unregisterCastButtonVisibilityListener() {
        Logger2.debug(TAG, "+");
        this.listener = null;

        Logger2.debug(TAG, "-");
    }

    /**
     * Replies at once on the calling thread, with the last flag value set by showCastButton or
     * hideCastButton. The value is false if neither has run on the main looper yet.
     */
    public void getCastButtonHidden(MSPRequest mspRequest) {
        Logger2.debug(TAG, "+");
        final String callback = mspRequest.getCallback();
        if (callback != null) {
            JSONObject jsonObject = MSPUtils.JSONResponse(isVisibleCastButton, LoggerProvider.get());


            if (jsonObject != null) {
                MSPWebTarget.getInstance().callCallback(callback, jsonObject.toString(), LoggerProvider.get());
            } else {
                Logger2.error(TAG, "Unexpected null JSONObject.");
            }
        }

    }

    /**
     * Replies at once with getVisibilityMini, so the answer reflects the state at call time.
     */
    public void getCastMiniHidden(MSPRequest mspRequest) {
        Logger2.debug(TAG, "+");
        final String callback = mspRequest.getCallback();

        if (callback != null) {

            JSONObject jsonObject = MSPUtils.JSONResponse(getVisibilityMini(), LoggerProvider.get());


            if (jsonObject != null) {
                MSPWebTarget.getInstance().callCallback(callback, jsonObject.toString(), LoggerProvider.get());
            } else {
                Logger2.error(TAG, "Unexpected null JSONObject.");
            }
        }
    }


    /**
     * A current device in CastManager is enough for true. Otherwise the value comes from the
     * chained c_2 lookup, and it is false when a() yields null.
     */
    private boolean getVisibilityMini() {
        if (CastManager.getInstance().getCurrentDevice() != null) {
            return true;
        } else {
            return com.google.android.gms.cast.framework.c_2.g().c().a() != null && com.google.android.gms.cast.framework.c_2.g().c().a().g().l();
        }
    }

    /**
     * Both branches send the selected device. Only when the CastManager device type is 4 is the
     * wrapped reply checked for null. Any other type is logged as not connected.
     */
    public void getConnectedDevice(final MSPRequest request) {
        Logger2.debug(TAG, "+");
        final String callBack = request.getCallback();
        if (callBack != null) {
            Handler post = new Handler(Looper.getMainLooper());
            post.post(new Runnable() {
                @Override
                public void run() {
                    final JSONObject selectedDevice = getSelectedDevice();
                    if (selectedDevice != null && CastManager.getInstance() != null && CastManager.getInstance().getDeviceType() == 4) {
                        Logger2.info(TAG, "selectedDevice.toString():" + selectedDevice.toString());
                        JSONObject device = MSPUtils.JSONResponse(selectedDevice.toString(), true, LoggerProvider.get());
                        if (device != null) {
                            MSPWebTarget.getInstance().callCallback(callBack, device.toString(), LoggerProvider.get());
                        } else {
                            Logger2.error(TAG, "Unexpected null JSONObject.");
                        }
                    } else {
                        // selectedDevice is never null here, because getSelectedDevice always
                        // returns an object, which is empty when nothing fits.
                        JSONObject device = MSPUtils.JSONResponse(selectedDevice.toString(), true, LoggerProvider.get());
                        MSPWebTarget.getInstance().callCallback(callBack, device.toString(), LoggerProvider.get());
                        Logger2.error(TAG, "Device no connected.");
                    }
                }
            });
        }

        Logger2.info(TAG, "(" + request + ")");
    }

    /**
     * Uses the router's d() route and writes the same identifier, friendlyName and platformType
     * fields as the device list, without the remote-play keys. If d() is null or its s() is true,
     * an empty object is returned.
     */
    private JSONObject getSelectedDevice() {
        String platformType;

        final g_2.h selectedDevice = mMediaRouter.d();
        JSONObject jsonDevice = new JSONObject();

        if (selectedDevice != null && !selectedDevice.s()) {
            Logger2.info(TAG, "selectDevice" + selectedDevice);
            try {
                jsonDevice = new JSONObject();
                // Type 4 maps to the set-top-box platform string, and any other value maps to the
                // chrome platform string, matching the list built by getArrayDevices.
                if (selectedDevice.e() == 4) {
                    platformType = appContext.getString(R.string.stb_type);
                } else {
                    platformType = appContext.getString(R.string.chrome_type);
                }
                jsonDevice.put(IDENTIFIER, selectedDevice.h());
                jsonDevice.put(FRIENDLY_NAME, selectedDevice.i());
                jsonDevice.put(PLATFORM_TYPE, platformType);
                jsonDevice.put(CUSTOM_DATA, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonDevice;
    }

    /**
     * getArrayDevices calls only onSuccess, at most once per pass, on the thread where the last
     * pending result arrives.
     */
    public interface RequestAvailableDevices {
        void onSuccess(JSONArray deviceList);

        void onFailure(JSONArray deviceLsit);
    }

    /**
     * Both methods are called from runnables posted to the main looper, after the flag has been
     * updated.
     */
    public interface VisibilityListener {
        void showCastButton();

        void hideCastButton();
    }
}
