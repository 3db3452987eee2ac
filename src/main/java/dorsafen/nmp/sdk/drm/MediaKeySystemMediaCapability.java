/*
 * Wraps a native media capability that pairs a content type with a robustness string, and both
 * public constructors pass these to initialize.
 */
package dorsafen.nmp.sdk.drm;

public class MediaKeySystemMediaCapability {

    private long mNativeHandle;

    public MediaKeySystemMediaCapability(String contentType) {
        // Robustness defaults to the empty string when only the content type is given.
        this(contentType, "");
    }

    public MediaKeySystemMediaCapability(String contentType, String robustness) {
        this.initialize(contentType, robustness);
    }

    private MediaKeySystemMediaCapability(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    public native void setContentType(String contentType);

    public native String getContentType();

    public native void setRobustness(String robustness);

    public native String getRobustness();

    private native void initialize(String contentType, String robustness);

    private native void cleanup();

    @Override
    protected void finalize() {
        cleanup();
    }
}
