/*
 * Exposes app-level operations to the page's JavaScript: quitting, opening links, playback,
 * back-press and lifecycle listeners, global attributes and a blocking SSDP search. Results go
 * back to JavaScript as expressions passed to the bridge's loadJSOnUiThread. The bridge must also
 * be the HomeActivity, which the constructor casts it to and which carries out finish, play,
 * startActivity and the bitrate setting.
 */
package dorsafen.nmp.agents;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dorsafen.html.HomeActivity;
import dorsafen.nmp.ssdp.ServiceFactory;
import dorsafen.nmp.webview.IJSBridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ray.upnp.ssdp.SSDPSearchMsg;
import org.ray.upnp.ssdp.SSDPSocket;

public class UserAgent {
    private final String LOCALURL = "localUrl";
    public static final String TAG = "UserAgent";

    private String _backButtonPressEventListenerCallBack;
    private String _eventListenerCallBack;
    private IJSBridge _bridge;
    private HomeActivity _homeActivity;
    private String _finalUrl;
    private JSONArray mServicesAsJSON;

    public final static int ACTIVE = 0;
    public final static int INACTIVE = 10;
    public final static int BACKGROUND = 20;

    /**
     * Throws ClassCastException unless the bridge is a HomeActivity.
     */
    public UserAgent(IJSBridge xBridge) {
        _backButtonPressEventListenerCallBack = null;
        _eventListenerCallBack = null;
        _bridge = null;
        _finalUrl = "";
        mServicesAsJSON = null;

        _bridge = xBridge;
        _homeActivity = (HomeActivity) (xBridge);
    }

    public void quit() {
        Log.d(TAG, "quit");
        _homeActivity.finish();
    }

    @Deprecated
    public void translatePlaylistUrl(String xPlaylist, String xJsCallback) {
        // Plays the URL unchanged and records the expression callback.localUrl("url") in
        // _finalUrl; input that is not a URL is ignored.
        Log.d(TAG, xPlaylist);
        if ((isUrl(xPlaylist))) {
            String translateUrl = xPlaylist;

            _finalUrl = xJsCallback + "." + LOCALURL + "(\"" + translateUrl + "\")";
            Log.d(TAG, "mFinalUrl..." + _finalUrl);
            _homeActivity.play(translateUrl);
        }
    }

    public void openUrl(String xUrlString) {

        // Hands a valid http(s) URL to whatever activity handles ACTION_VIEW; anything else is
        // ignored.
        if (isUrl(xUrlString)) {
            Uri uri = Uri.parse(xUrlString);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            _homeActivity.startActivity(it);
        }

    }

    public void registerBackPressEventListener(String xListener) {
        if (xListener != null) {
            _backButtonPressEventListenerCallBack = xListener;
        }
    }

    public void unregisterBackPressEventListener(String xListener) {
        // Clears the listener for any non-null argument; the argument need not match the
        // registered listener.
        if (xListener != null) {
            _backButtonPressEventListenerCallBack = null;
        }
    }

    public void registerEventListener(String xListener) {
        if (xListener != null) {
            _eventListenerCallBack = xListener;
        }
    }

    public void unregisterEventListener(String xListener) {
        if (xListener != null) {
            _eventListenerCallBack = null;
        }
    }

    public boolean hasBackPressListener() {
        return (_backButtonPressEventListenerCallBack != null) ? true : false;
    }

    /**
     * Invokes the registered listener as a function with no arguments, as in onBack().
     */
    public void notifyBackPress() {
        if (_bridge != null) {
            _bridge.loadJSOnUiThread(_backButtonPressEventListenerCallBack + "()");
        }
    }

    /**
     * Only ACTIVE, INACTIVE and BACKGROUND are forwarded, with the number as a string, as in
     * listener.stateChanged("10") for INACTIVE; other values, or no listener, send nothing.
     */
    public void notifyEvent(int xEvent) {
        String url = null;
        if (_eventListenerCallBack != null) {
            switch (xEvent) {
                case ACTIVE:
                case INACTIVE:
                case BACKGROUND:
                    url = _eventListenerCallBack + ".stateChanged(" + "\"" + xEvent + "\")";
                    if (_bridge != null)
                        _bridge.loadJSOnUiThread(url);
                    break;
                default:
            }
        }
    }

    /**
     * A blank callback name sends nothing; otherwise the callback receives an object such as
     * {"platform":"Android","version":"..."} through a call built as cb. attributes(json).
     */
    public void getGlobalAttributes(String xJsCallback) {
        if (xJsCallback != null) {
            String s = xJsCallback.trim();

            if (s.length() != 0) {
                HashMap<String, String> uaGlobalAttributes = new HashMap<>();
                uaGlobalAttributes.put("platform", "Android");
                uaGlobalAttributes.put("version", getAppVersionName());

                JSONObject json = new JSONObject(uaGlobalAttributes);
                String url = s + ". attributes(" + json + ")";

                _bridge.loadJSOnUiThread(url);
            }
        }
    }

    /**
     * Turns one raw SSDP reply into {id,type,name,url,config} through ServiceFactory and appends
     * it; a JSON error drops that entry.
     */
    private void processDataPacketResponse(String dataPacket) {
        ServiceFactory.ServiceObject so = ServiceFactory.getServiceObject(dataPacket);
        JSONObject json = new JSONObject();
        try {
            json.put("id", so.getId());
            json.put("type", so.getType());
            json.put("name", so.getName());
            json.put("url", so.getUrl());
            json.put("config", so.getConfig());
            mServicesAsJSON.put(json);
        } catch (JSONException e) {
            Log.e(">>>>>>>>>>>>>", "JSON ERROR");
            e.printStackTrace();
        }
    }


    /**
     * Blocking search on the calling thread for the first requested type only, with any "upnp:"
     * prefix cut off, so "upnp:urn:x" becomes ST:urn:x. Replies are collected until no packet
     * arrives for 5000 ms, then each is converted and callback(array) is invoked.
     */
    public void getNetworkServices(String[] serviceTypes, String callback) {

        SSDPSearchMsg search = new SSDPSearchMsg("ST:" + (serviceTypes[0].indexOf("upnp:") < 0 ? serviceTypes[0] : serviceTypes[0].substring(serviceTypes[0].indexOf("upnp:") + 5)));
        System.out.println(search.toString());

        mServicesAsJSON = new JSONArray();

        try {
            List<String> data = new ArrayList<>();
            SSDPSocket sock = new SSDPSocket();
            try {
                sock.send(search.toString());
                Boolean active = true;
                // Each receive waits at most 5 s, so the loop ends 5 s after the last reply, and a
                // steady stream of packets keeps it running.
                sock.setTimeout(5000);
                while (active) {
                    try {
                        DatagramPacket dp = sock.receive();
                        data.add(new String(dp.getData()).trim());
                    } catch (SocketTimeoutException e) {
                        active = false;
                    }
                }
            } finally {
                // Closed before processing, so the socket is released even if sending or receiving
                // throws.
                sock.close();
            }
            for (String dataItem : data) {
                processDataPacketResponse(dataItem);
            }
            String url = callback + "(" + mServicesAsJSON + ")";
            _bridge.loadJSOnUiThread(url);
        } catch (IOException e) {
            // A socket failure still calls the callback with the array built so far, so the page
            // gets a reply.
            e.printStackTrace();
            _bridge.loadJSOnUiThread(callback + "(" + mServicesAsJSON + ")");
        }
    }

    private boolean isUrl(String pInput) {
        if (pInput == null) {
            return false;
        }
        String regEx = "https?://(\\w*:\\w*@)?[-\\w.]+(:\\d+)?(/([-\\w/_.]*(\\?\\S+)?)?)?";
        Pattern p = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(pInput);
        return m.matches();
    }

    /**
     * Returns "" when the version name is missing or the package lookup fails.
     */
    private String getAppVersionName() {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = _homeActivity.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(_homeActivity.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    @Deprecated
    public void setMaximumBitrate(int xMaxBitRate) {
        _homeActivity.setMaximumBitrate(xMaxBitRate);
    }
}
