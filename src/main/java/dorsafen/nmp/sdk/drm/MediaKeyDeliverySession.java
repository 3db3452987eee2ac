/*
 * Wraps a native key delivery session. Java calls native methods to request provisioning or keys,
 * pass back the server response and close the session, while the registered listeners hold the
 * callbacks for session messages and key status changes. The constructor clears the listener
 * fields and stores the native handle before it calls initialize, and finalize calls cleanup when
 * the object is collected.
 */
package dorsafen.nmp.sdk.drm;

import java.util.List;
import java.util.Map;

public class MediaKeyDeliverySession {

    private long mNativeHandle;

    // variables
    private long mNativeMessageListenerHandle;
    private long _keyStatusesChangeListenerHandle;
    private MediaKeyDeliverySession.MessageEvent mMessageEventListener;
    private MediaKeyDeliverySession.KeyStatusesChangeListener _keyStatusesChangeListener;

    /**
     * This interface is used to receive MediaKeyDeliverySessionMessage Events
     */
    public interface MessageEvent {
        /**
         * Callback for MediaKeyDeliverySession Receipt of new Session Message
         *
         * @param message The received message.
         */
        void onMessage(MediaKeyMessage message);
    }

    public interface KeyStatusesChangeListener {
        /**
         * Callback for MediaKeyDeliverySession detecting that its key statuses have changed
         *
         * @param statuses The KeyStatuses that have changed.
         */
        void onKeyStatusesChanged(List<MediaKeyStatus> statuses);
    }

    private MediaKeyDeliverySession(long nativeHandle) {
        this.mNativeMessageListenerHandle = 0;
        this.mMessageEventListener = null;
        this._keyStatusesChangeListener = null;
        this.mNativeHandle = nativeHandle;
        this._keyStatusesChangeListenerHandle = 0;

        // initialize runs last, so the stored handle and the cleared listener fields are already
        // set when it executes.
        this.initialize();
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setMessageListener(MediaKeyDeliverySession.MessageEvent eventListener) {
        this.mMessageEventListener = eventListener;
    }

    public void setKeyStatusesChangeListener(MediaKeyDeliverySession.KeyStatusesChangeListener keyStatusesChangeListener) {
        this._keyStatusesChangeListener = keyStatusesChangeListener;
    }

    public native void generateProvisionRequest();

    public native void generateKeyRequest(String initDataType, byte[] pssh);

    public native void update(byte[] keyResponse);

    public native void close();

    public native long getExpiration();

    public native Map<String, String> getKeyStatuses();

    private native void initialize();

    private native void cleanup();

    @Override
    protected void finalize() {
        cleanup();
    }

}
