package app.media;

import com.google.android.exoplayer2.C;

import java.util.UUID;

/**
 * Values the player puts on the media items it builds.
 */
public final class MediaConstants {

    /** Protected streams and downloads are Widevine. */
    public static final UUID DRM_UUID = C.WIDEVINE_UUID;

    private MediaConstants() {
    }
}
