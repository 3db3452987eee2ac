/*
 * Receives MediaDrm key status callbacks on Android M and later, logs the session ID and each
 * key's ID and status code, then passes the same arguments to a native handler. A native handle
 * can be stored through setMediaKeyDeliverySession, but no Java code in this class reads it back.
 */
package dorsafen.nmp.sdk.drm;

import android.annotation.TargetApi;
import android.media.MediaDrm;
import android.os.Build;

import java.util.List;

import dorsafen.nmp.sdk.NMPLog;

@TargetApi(Build.VERSION_CODES.M)
public class MediaDrmKeyStatusChangeListener implements MediaDrm.OnKeyStatusChangeListener {

    private final static String TAG = "MediaDrmKeyStatusChangeListener";

    private long mMediaKeyDeliverySessionHandle;

    public MediaDrmKeyStatusChangeListener() {
        NMPLog.i(TAG, "Create MediaDrmKeyStatusChangeListener.");
    }

    /**
     * Convert the byte array to hex string.
     */
    private String getHexString(byte[] value) {
        StringBuilder oStringBuilder = new StringBuilder();
        for (byte b : value) {
            // Each byte is written as unpadded hex followed by a space, so bytes 0x0A and 0xFF
            // give "a ff " before trimming; %x on a negative byte prints its unsigned value.
            String hv = String.format("%x ", b);
            oStringBuilder.append(hv);
        }
        if (oStringBuilder.length() > 0) {
            // Only the trailing separator is removed; an empty array skips this step and yields an
            // empty string.
            oStringBuilder.deleteCharAt(oStringBuilder.lastIndexOf(" "));
        }
        return oStringBuilder.toString();
    }

    @Override
    public void onKeyStatusChange(MediaDrm mediaDrm, byte[] sessionId,
                                  List<MediaDrm.KeyStatus> keyInformation, boolean hasNewUsableKey) {
        // Null check
        if (mediaDrm == null) {
            return;
        }

        // Both null checks return silently, so nothing is logged and the native handler is not
        // called.
        if (sessionId == null) {
            return;
        }

        NMPLog.i(TAG, "Session ID: " + this.getHexString(sessionId));

        for (MediaDrm.KeyStatus status : keyInformation) {
            NMPLog.i(TAG, "Key: " + this.getHexString(status.getKeyId()) + ", Value: " + status.getStatusCode());
        }

        NMPLog.i(TAG, "hasNewUsableKey: " + Boolean.toString(hasNewUsableKey));

        // The native handler is reached only after both null checks pass, so it never gets a null
        // session ID.
        handleKeyStatusChange(sessionId, keyInformation, hasNewUsableKey);
    }

    public void setMediaKeyDeliverySession(long nativeHandle) {
        mMediaKeyDeliverySessionHandle = nativeHandle;
    }

    private native void handleKeyStatusChange(byte[] sessionId,
                                              List<MediaDrm.KeyStatus> keyInformation, boolean hasNewUsableKey);

}
