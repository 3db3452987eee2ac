/*
 * Wraps a native key-system instance that creates delivery sessions, reports provisioning state
 * and the device ID, lists stored keys, and accepts operator data and custom properties; finalize
 * calls cleanup to release it.
 */
package dorsafen.nmp.sdk.drm;

import java.util.List;

public class MediaKeys {

    public enum MediaKeysProperty {
        ANDROID_CONTEXT,
    }

    private long mNativeHandle;

    private MediaKeys(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    public native MediaKeyDeliverySession createDeliverySession();

    public native boolean isProvisioned();

    public native String getDeviceId();

    public native List<MediaKey> getKeys();

    public native boolean setOperatorData(byte[] address, String name);

    public native boolean setCustomProperty(MediaKeys.MediaKeysProperty property, Object valuePtr);

    private native void cleanup();

    @Override
    protected void finalize() {
        cleanup();
    }

}
