/*
 * Exposes the native PakCore DRM agent to JavaScript. Each query method reads sessions,
 * entitlements or agent attributes, turns enum states into integer codes and dates into epoch
 * seconds, builds JSON, and calls a named JavaScript callback through the bridge on the UI thread.
 * Callback names registered in mListenerCBs receive sessionsChanged() when the native
 * sessions-changed notification fires and initialized() after initialize succeeds on its worker
 * thread. mInitLock and mIsInitialize let the native initialize succeed at most once per instance,
 * while the list of listeners is guarded by this object's monitor.
 */
package dorsafen.nmp.agents;

import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import dorsafen.cpak.api.IPakCoreNotifListener;
import dorsafen.cpak.api.PakCore;
import dorsafen.cpak.api.PakCoreDrmAgent;
import dorsafen.cpak.api.PakCoreDrmEntitlement;
import dorsafen.cpak.api.PakCoreDrmSession;
import dorsafen.cpak.api.offline.PakCoreOfflineAgent;
import dorsafen.nmp.utils.NMPCLogger;
import dorsafen.nmp.webview.IJSBridge;

import org.json.JSONObject;

/**
 * Exposes the PakCore DRM agent to JavaScript.
 */
public class DrmAgent {
    private String TAG = "DrmAgent";

    /**
     * the class name is used to identify PakCoreOfflineAgent.EPakStateOffline;
     */
    private final String CLASSNAME_PAKOFFLINEAGENT_GETSTATE = "dorsafen.cpak.api.offline.PakCoreOfflineAgent$EPakStateOffline";
    /**
     * the class name is used to identify PakCoreOfflineAgent.EEntitlementStateOffline;
     */
    private final String CLASSNAME_PAKOFFLINEAGENT_ENTITLEMENT_GETSTATE = "dorsafen.cpak.api.offline.PakCoreOfflineAgent$EEntitlementStateOffline";


    /**
     * Every JavaScript call this class makes goes through this bridge, so it must be set before
     * any notification can arrive.
     */
    private IJSBridge mJsBridge;
    /**
     * the collection is used to save callback that registered by registerEventListener;
     */
    private List<String> mListenerCBs = new ArrayList<String>();
    /**
     * flag:if it has call initialize;
     */
    private boolean mIsInitialize = false;
    /**
     * lock that guards the initialize check and the native initialization;
     */
    private final Object mInitLock = new Object();

    /**
     * Construct a DRM agent class.
     * @param xJsBridge A singleton object for interaction between native and JavaScript.
     */
    public DrmAgent(final IJSBridge xJsBridge) {
        // The bridge is assigned before the listener is registered because a notification calls
        // sessionChanged, which uses mJsBridge. mSessionsChangedListener is a field initializer,
        // so it already exists when the constructor body runs.
        mJsBridge = xJsBridge;
        PakCoreDrmAgent pakCoreDrmAgent = getDrmAgent();
        // Without a PakCore instance no native listener is registered, and sessionsChanged()
        // events then come only from direct calls to sessionChanged, such as from
        // AccessChangedProvider.
        if (pakCoreDrmAgent != null) {
            pakCoreDrmAgent.addSessionsChangedListener(mSessionsChangedListener);
        }
    }

    /**
     * get DRM sessions data.
     * @param xJsCallback A JS callback functions.
     */
    public void getDrmSessions(String xJsCallback) {
        // A null or empty callback name only logs; no JavaScript is run, so the page gets no
        // reply.
        if (xJsCallback == null || xJsCallback.isEmpty()) {
            NMPCLogger.NMPC_CRITICAL("Input callback function is null or empty");
        } else {
            PakCoreDrmAgent pakMgr = getDrmAgent();
            if (pakMgr != null) {
                List<PakCoreDrmSession> sessions = pakMgr.getDrmSessions();
                List<String> results = new ArrayList<String>();
                for (int i = 0; i < sessions.size(); i++) {
                    PakCoreDrmSession drmSession = sessions.get(i);
                    // Null sessions and sessions without an entitlement are skipped, so the array
                    // sent to JavaScript can be shorter than the session list.
                    if (drmSession != null) {
                        String privateData = drmSession.getPrivateData();
                        long creationDate;
                        long expirationDate;
                        long firstVisualizationDate;
                        PakCoreDrmEntitlement drmEntitlement = drmSession.getRelatedDrmEntitlement();
                        if (drmEntitlement != null) {

                            String entitlementPayloadForServer = drmEntitlement.getEntitlementPayloadForServer();
                            String contentName = drmEntitlement.getContentName();
                            String contentId = drmEntitlement.getContentId();
                            String specificMetadata = drmEntitlement.getSpecificMetadata();
                            int isViewingWindowRelative = (drmEntitlement.isViewingWindowRelative() ? 1 : 0);
                            // get times
                            Calendar frchPlsCrtnDt = drmEntitlement.getCreationDate();
                            // frchPlsExpDt holds the first visualization date and
                            // frchPlsViewsExpDate the expiration date, matching the keys they fill
                            // below.
                            Calendar frchPlsExpDt = drmEntitlement.getFirstVisualizationDate();
                            Calendar frchPlsViewsExpDate = drmEntitlement.getExpirationDate();
                            // Each date defaults to 0 when absent; otherwise milliseconds are
                            // divided by 1000 with integer division, so 1500999 ms becomes 1500
                            // seconds.
                            creationDate = 0;

                            if (frchPlsCrtnDt != null) {
                                creationDate = frchPlsCrtnDt.getTime().getTime() / 1000;
                            }
                            firstVisualizationDate = 0;
                            if (frchPlsExpDt != null) {
                                Date date = frchPlsExpDt.getTime();
                                if (date != null)
                                    firstVisualizationDate = date.getTime() / 1000;
                            }
                            expirationDate = 0;
                            if (frchPlsViewsExpDate != null) {
                                Date date = frchPlsViewsExpDate.getTime();
                                if (date != null)
                                    expirationDate = date.getTime() / 1000;
                            }

                            HashMap<String, Object> maphash = new HashMap<String, Object>();
                            // The state code depends on whether the entitlement reports an online
                            // or offline state enum.
                            int state = getDrmEntitlementState(drmEntitlement);
                            maphash.put("state", state);
                            maphash.put("entitlementPayloadForServer", entitlementPayloadForServer);
                            maphash.put("contentName", contentName);
                            maphash.put("contentId", contentId);
                            maphash.put("specificMetadata", specificMetadata);
                            maphash.put("creationDate", creationDate);
                            maphash.put("firstVisualizationDate", firstVisualizationDate);
                            maphash.put("expirationDate", expirationDate);
                            maphash.put("viewingWindowDuration", drmEntitlement.getViewingWindowDuration());
                            maphash.put("viewingWindowRelative", isViewingWindowRelative);
                            // The entitlement is kept as a JSONObject so it nests as an object
                            // under the "entitlement" key of the session, not as a quoted string.
                            JSONObject maphashEntitlement = new JSONObject(maphash);
                            maphash = new HashMap<String, Object>();
                            int access = getSessionAccess(drmSession);
                            int status = getSessionStatus(drmSession);
                            maphash.put("access", access);
                            maphash.put("status", status);
                            // The session's private data is sent to JavaScript under the key
                            // "entitlementUrl".
                            maphash.put("entitlementUrl", privateData);
                            maphash.put("entitlement", maphashEntitlement);
                            JSONObject maphashSession = new JSONObject(maphash);
                            // Each session is stored as JSON text; ArrayList.toString joins them
                            // as "[a, b]", which forms a JavaScript array literal, and an empty
                            // list gives "[]".
                            results.add(maphashSession.toString());
                        }
                    }
                }
                // For callback "cb" and one session this builds cb.sessions([{...}]).
                String jsContent = xJsCallback + ".sessions(" + results.toString() + ")";
                NMPCLogger.NMPC_DEBUG("getDrmSessions:" + jsContent);
                mJsBridge.loadJSOnUiThread(jsContent);
            }
        }
    }

    /**
     * initialize the DrmAgent.
     * @param xPayload The DRM initialisation payload.
     */
    public void initialize(final String xPayload) {
        // A new thread is started on every call, so the caller returns at once and the native
        // initialize runs off the calling thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null or empty payload ends the thread without initializing or sending
                // initialized().
                if (xPayload != null && !xPayload.isEmpty()) {
                    // The check and the flag update happen under one lock, so two concurrent calls
                    // cannot both run the native initialize.
                    synchronized (mInitLock) {
                        if (mIsInitialize) {
                            return;
                        }
                        PakCoreDrmAgent pakMgr = getDrmAgent();
                        if (pakMgr != null) {
                            NMPCLogger.NMPC_DEBUG("initialize payload received");
                            pakMgr.initialize(xPayload);
                            // stateChanged synchronizes on this while mInitLock is held, so the
                            // lock order here is mInitLock then this. The flag is set only after a
                            // native agent was found, so when PakCore is unavailable a later call
                            // can try again.
                            stateChanged();
                            mIsInitialize = true;
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * register EventListener that will be called when inner DRM data changed.
     * @param xJsCallback A string describing a reference to a JavaScript callback function.
     */
    public synchronized void registerEventListener(String xJsCallback) {
        // Re-registering an existing name removes it and appends it again, moving it to the end,
        // so each name is held only once.
        if (containsListener(xJsCallback)) {
            unregisterEventListener(xJsCallback);
        }
        // Null or empty names are never stored; a null name also never matches in
        // containsListener.
        if (xJsCallback != null && !xJsCallback.isEmpty()) {
            mListenerCBs.add(xJsCallback);
        }

    }

    /**
     * Check if the inner collection contains the callback.
     * @param xJsCallback A string describing a reference to a JavaScript callback function.
     */
    private boolean containsListener(String xJsCallback) {
        // Linear search with equals on each stored name; the list is small and holds no nulls.
        boolean flag = false;
        for (int i = 0; i < mListenerCBs.size(); i++) {
            String off = mListenerCBs.get(i);
            if (off.equals(xJsCallback)) {
                flag = true;
                break;
            }
        }
        return flag;
    }


    /**
     * unregister EventListener.
     * @param xJsCallback A string describing a reference to a JavaScript callback function.
     */
    public synchronized void unregisterEventListener(String xJsCallback) {
        // List.remove(Object) removes the first equal entry; an unknown name leaves the list
        // unchanged.
        mListenerCBs.remove(xJsCallback);
    }

    /**
     * obtain info from deviceID, state and prepared message data.
     * @param xJsCallback A JS callback functions.
     */
    public void getGlobalAttributes(String xJsCallback) {
        // Same contract as getDrmSessions: an empty callback name only logs.
        if (xJsCallback == null || xJsCallback.isEmpty()) {
            NMPCLogger.NMPC_CRITICAL("Input callback function is null or empty");
        } else {
            PakCoreDrmAgent pakMgr = getDrmAgent();
            if (pakMgr != null) {
                String DeviceId = pakMgr.getDeviceId();
                String initializationPayloadForServer = pakMgr.getInitializationPayloadForServer();
                HashMap<String, Object> maphash = new HashMap<String, Object>();
                maphash.put("deviceId", DeviceId);
                int state = getDrmAgentState(pakMgr);
                maphash.put("state", state);
                maphash.put("initializationPayloadForServer", initializationPayloadForServer);
                JSONObject json = new JSONObject(maphash);

                // Concatenating the JSONObject uses its toString, giving for example
                // cb.attributes({"deviceId":...,"state":0,...}).
                String jsContent = xJsCallback + ".attributes(" + json + ")";
                mJsBridge.loadJSOnUiThread(jsContent);
            }
        }
    }

    /**
     * set DRM session Entitlement.
     * @param xContentName contentName.
     * @param xDcm DRM entitlement content.
     * @param xDmm DRM entitlement data.
     */
    public void setEntitlement(String xContentName, String xDcm, String xDmm) {
        // Does not stop at the first match: every session whose entitlement content name equals
        // xContentName gets the new entitlement data.
        Log.d(TAG, "setEntitlement");
        PakCoreDrmAgent pakMgr = getDrmAgent();
        if (pakMgr != null) {
            NMPCLogger.NMPC_INFO("-xContentName :" + xContentName);
            List<PakCoreDrmSession> sessions = pakMgr.getDrmSessions();
            String storeName;
            PakCoreDrmSession drmSession;
            PakCoreDrmEntitlement entitlement;
            for (int i = 0; i < sessions.size(); i++) {
                drmSession = sessions.get(i);
                if (drmSession != null) {
                    entitlement = drmSession.getRelatedDrmEntitlement();
                    if (entitlement != null) {
                        storeName = entitlement.getContentName();
                        NMPCLogger.NMPC_INFO("-curContentName :" + storeName + "-xContentName :" + xContentName);
                        if (storeName.equals(xContentName)) {
                            entitlement.setEntitlement(xDcm, xDmm);
                        }
                    }
                }
            }
        }
    }

    /**
     * Get DrmAgent.
     */
    protected PakCoreDrmAgent getDrmAgent() {
        // Returns null when PakCore has no instance; each caller in this class checks for null
        // before use.
        PakCore pakCore = PakCore.getInstance();
        if (pakCore != null) {
            return pakCore.getDrmAgent();
        }
        return null;
    }

    /**
     * The runtime class name is how the state methods tell offline enum values from online ones.
     */
    protected String getClassName(Object obj) {
        if (obj == null) return null;
        return obj.getClass().getName();
    }

    /**
     * Synchronized on this like register and unregister, so the listener list cannot change while
     * it is iterated.
     */
    public synchronized void sessionChanged() {
        NMPCLogger.NMPC_DEBUG("sessionChanged enter:");

        // Each registered name gets its own sessionsChanged() call, in registration order.
        for (int i = 0; i < mListenerCBs.size(); i++) {
            mJsBridge.loadJSOnUiThread(mListenerCBs.get(i) + ".sessionsChanged()");
        }
        NMPCLogger.NMPC_DEBUG("sessionChanged leave:");
    }

    /**
     * Listener for sessions changed.
     */
    IPakCoreNotifListener mSessionsChangedListener = new IPakCoreNotifListener() {
        // Forwards the native notification to the same fan-out used by direct sessionChanged
        // calls.
        @Override
        public void onNotification() {
            NMPCLogger.NMPC_DEBUG("onNotification call back ");
            sessionChanged();
        }
    };

    /**
     * Called only from initialize, while mInitLock is held, after the native initialize returns.
     */
    private synchronized void stateChanged() {
        NMPCLogger.NMPC_DEBUG("stateChanged enter:");
        for (int i = 0; i < mListenerCBs.size(); i++) {
            mJsBridge.loadJSOnUiThread(mListenerCBs.get(i) + ".initialized()");
        }
        NMPCLogger.NMPC_DEBUG("stateChanged leave:");
    }

    /**
     * The "$" in the compared name is the binary name of the nested offline enum; any other state
     * class is cast to the online EEntitlementState.
     */
    private int getDrmEntitlementState(PakCoreDrmEntitlement drmEntitlement) {
        String classNameObj = getClassName(drmEntitlement.getState());
        if (classNameObj.equals(CLASSNAME_PAKOFFLINEAGENT_ENTITLEMENT_GETSTATE)) {
            return getOfflineDrmEntitlementState(drmEntitlement);
        } else {
            return getNormalDrmEntitlementState(drmEntitlement);
        }
    }

    private int getDrmAgentState(PakCoreDrmAgent pakMgr) {
        String classNameObj = getClassName(pakMgr.getState());
        // The agent state is dispatched the same way: the offline enum class goes to the offline
        // mapping, anything else is treated as EPakState.
        if (classNameObj.equals(CLASSNAME_PAKOFFLINEAGENT_GETSTATE)) {
            return getOfflineDrmAgentState(pakMgr);
        } else {
            return getNormalDrmAgentState(pakMgr);
        }
    }

    private int getSessionStatus(PakCoreDrmSession drmSession) {
        int status;
        // Status codes sent to JavaScript: for example FAILED_NOT_ALLOWED gives 102, and any
        // status not listed gives 1000.
        switch (drmSession.getStatus()) {
            case WAITING_FOR_ENTITLEMENT:
                status = 1;
                break;
            case OPENED:
                status = 10;
                break;
            case FAILED:
                status = 100;
                break;
            case FAILED_NOT_ALLOWED:
                status = 102;
                break;
            default:
                status = 1000;
                break;
        }
        return status;
    }

    private int getSessionAccess(PakCoreDrmSession drmSession) {
        int access;
        // Access codes: GRANTED is 0, denials are 100 to 102, and anything else is 1000.
        switch (drmSession.getAccess()) {
            case GRANTED:
                access = 0;
                break;
            case DENIED:
                access = 100;
                break;
            case DENIED_EXPIRED:
                access = 101;
                break;
            case DENIED_INVALID_ENTITLEMENT:
                access = 102;
                break;
            default:
                access = 1000;
                break;
        }
        return access;
    }

    private int getOfflineDrmAgentState(PakCoreDrmAgent pakMgr) {
        int state;
        PakCoreOfflineAgent.EPakStateOffline DrmAgentState = (PakCoreOfflineAgent.EPakStateOffline) pakMgr.getState();
        // READY_CONNECTION_RECOMMENDED maps to 1000, the same as the default, so JavaScript cannot
        // tell it apart from an unlisted state.
        switch (DrmAgentState) {
            case READY:
                state = 0;
                break;
            case ERROR_CONNECTION_REQUIRED:
                state = 100;
                break;
            case FATAL_ERROR:
                state = 200;
                break;
            case FATAL_ERROR_OPERATOR:
                state = 201;
                break;
            case READY_CONNECTION_RECOMMENDED:
                state = 1000;
                break;
            default:
                state = 1000;
                break;
        }
        return state;
    }

    private int getNormalDrmAgentState(PakCoreDrmAgent pakMgr) {
        int state;
        PakCoreDrmAgent.EPakState DrmAgentState = (PakCoreDrmAgent.EPakState) pakMgr.getState();
        // Same codes as the offline mapping for READY and the errors; other online states give
        // 1000.
        switch (DrmAgentState) {
            case READY:
                state = 0;
                break;
            case ERROR_CONNECTION_REQUIRED:
                state = 100;
                break;
            case FATAL_ERROR:
                state = 200;
                break;
            case FATAL_ERROR_OPERATOR:
                state = 201;
                break;
            default:
                state = 1000;
                break;
        }
        return state;
    }

    private int getOfflineDrmEntitlementState(PakCoreDrmEntitlement drmEntitlement) {
        int state;
        PakCoreOfflineAgent.EEntitlementStateOffline EntitlementState = (PakCoreOfflineAgent.EEntitlementStateOffline) drmEntitlement.getState();
        // MISSING and USABLE share codes 0 and 1 with the online mapping; 100 to 103 come only
        // from offline entitlements.
        switch (EntitlementState) {
            case MISSING:
                state = 0;
                break;
            case USABLE:
                state = 1;
                break;
            case UNREADABLE:
                state = 100;
                break;
            case RENEWABLE:
                state = 101;
                break;
            case EXPIRED:
                state = 102;
                break;
            case ERASED:
                state = 103;
                break;
            default:
                state = 1000;
                break;
        }
        return state;
    }

    private int getNormalDrmEntitlementState(PakCoreDrmEntitlement drmEntitlement) {
        int state;
        PakCoreDrmEntitlement.EEntitlementState EntitlementState = (PakCoreDrmEntitlement.EEntitlementState) drmEntitlement.getState();
        // Online entitlements yield only 0, 1 or 1000.
        switch (EntitlementState) {
            case MISSING:
                state = 0;
                break;
            case USABLE:
                state = 1;
                break;
            default:
                state = 1000;
                break;
        }
        return state;
    }

}
