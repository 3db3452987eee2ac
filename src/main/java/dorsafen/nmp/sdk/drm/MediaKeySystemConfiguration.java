/*
 * Holds a key system configuration in a native object, with native setters and getters for its
 * label, init data types, audio and video capabilities, distinctive identifier, session types and
 * persistent state. The Java object keeps only the handle, and finalize calls cleanup to release
 * the native object.
 */
package dorsafen.nmp.sdk.drm;

import java.util.List;

public class MediaKeySystemConfiguration {

    private long mNativeHandle;

    /**
     * The public constructor has initialize create a new native object, while the private one
     * wraps a handle that already exists.
     */
    public MediaKeySystemConfiguration() {
        initialize();
    }

    private MediaKeySystemConfiguration(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    public native void setLabel(String label);

    public native String getLabel();

    public native void setInitDataTypes(List<String> initDataTypes);

    public native List<String> getInitDataTypes();

    public native void setAudioCapabilities(List<MediaKeySystemMediaCapability> audioCapabilities);

    public native List<MediaKeySystemMediaCapability> getAudioCapabilities();

    public native void setVideoCapabilities(List<MediaKeySystemMediaCapability> videoCapabilities);

    public native List<MediaKeySystemMediaCapability> getVideoCapabilities();

    public native String getDistinctiveIdentifier();

    public native void setDistinctiveIdentifier(String distinctiveIdentifier);

    public native List<String> getSessionTypes();

    public native void setSessionTypes(final List<String> sessionTypes);

    public native String getPersistentState();

    public native void setPersistentState(String persistentState);

    private native void initialize();

    private native void cleanup();

    @Override
    protected void finalize() {
        cleanup();
    }
}
