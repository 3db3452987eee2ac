/*
 * Java wrapper for one native key status that returns the key ID and a status code, which callers
 * compare against the constants below; finalize calls cleanup to release the native object.
 */
package dorsafen.nmp.sdk.drm;

public class MediaKeyStatus {

    public static final int KEY_STATUS_ERROR = -1;
    public static final int KEY_STATUS_USABLE = 0;
    public static final int KEY_STATUS_EXPIRED = 1;
    public static final int KEY_STATUS_PENDING = 3;

    private long mNativeHandle;

    private MediaKeyStatus(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    public native String getId();

    public native int getStatus();

    private native void cleanup();

    @Override
    protected void finalize() {
        cleanup();
    }

}
