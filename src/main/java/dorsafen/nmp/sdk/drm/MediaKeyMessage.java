/*
 * Java wrapper for a native session message that exposes its type, payload and provisioning server
 * URL; finalize calls cleanup to release the native object.
 */
package dorsafen.nmp.sdk.drm;

public class MediaKeyMessage {

    private long mNativeHandle;

    private MediaKeyMessage(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    public native String getType();

    public native byte[] getPayload();

    /**
     * Get the provisioning server url.
     */
    public native String getProvisionServerUrl();

    private native void cleanup();

    @Override
    protected void finalize() {
        cleanup();
    }

}
