/*
 * Java wrapper around a native key object addressed by mNativeHandle. Every getter is native, and
 * finalize calls cleanup to release the native object when the wrapper is garbage collected.
 */
package dorsafen.nmp.sdk.drm;

public class MediaKey {

    private long mNativeHandle;

    private MediaKey(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    public native String getMetaData();

    public native boolean isPersistent();

    public native long getFirstVisualizationDate();

    public native long getBeginDate();

    public native long getEndDate();

    public native long getRenewalDate();

    private native void cleanup();

    @Override
    protected void finalize() {
        cleanup();
    }

}
