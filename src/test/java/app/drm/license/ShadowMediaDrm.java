// Test-only stand-in for the device's DRM: android.media.MediaDrm is a device service with no JVM
// implementation under Robolectric, so this shadow plays the CDM's part. Its key request (the challenge
// sent to the licence server) is the content's init data; the licence server's answer is kept as it
// came: provideKeyResponse hands the licence bytes back as the offline key set id, and queryKeyStatus
// reports the durations the licence itself states. It makes no key and holds no licence of its own.
package app.drm.license;

import android.media.MediaDrm;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@Implements(MediaDrm.class)
public class ShadowMediaDrm {

    private static final AtomicInteger SESSIONS = new AtomicInteger();

    /** The licence each open session holds. */
    private final Map<ByteBuffer, byte[]> licences = new ConcurrentHashMap<>();

    @Implementation
    protected byte[] openSessionNative(int level) {
        return ("session-" + SESSIONS.incrementAndGet()).getBytes(StandardCharsets.UTF_8);
    }

    @Implementation
    protected void closeSessionNative(byte[] sessionId) {
        licences.remove(ByteBuffer.wrap(sessionId));
    }

    @Implementation
    protected MediaDrm.KeyRequest getKeyRequestNative(byte[] scope, byte[] init, String mimeType, int keyType,
            HashMap<String, String> optionalParameters) {
        MediaDrm.KeyRequest request = ReflectionHelpers.callConstructor(MediaDrm.KeyRequest.class);
        ReflectionHelpers.setField(request, "mData", Base64.getEncoder().encode(init == null ? new byte[0] : init));
        ReflectionHelpers.setField(request, "mDefaultUrl", "");
        ReflectionHelpers.setField(request, "mRequestType", MediaDrm.KeyRequest.REQUEST_TYPE_INITIAL);
        return request;
    }

    @Implementation
    protected byte[] provideKeyResponse(byte[] scope, byte[] response) {
        licences.put(ByteBuffer.wrap(scope), response);
        return response;
    }

    @Implementation
    protected void restoreKeys(byte[] sessionId, byte[] keySetId) {
        licences.put(ByteBuffer.wrap(sessionId), keySetId);
    }

    @Implementation
    protected void removeKeys(byte[] sessionId) {
        licences.remove(ByteBuffer.wrap(sessionId));
    }

    @Implementation
    protected HashMap<String, String> queryKeyStatus(byte[] sessionId) {
        HashMap<String, String> status = new HashMap<>();
        byte[] licence = licences.get(ByteBuffer.wrap(sessionId));
        if (licence != null) {
            for (String term : new String(Base64.getDecoder().decode(licence), StandardCharsets.UTF_8).split(";")) {
                if (term.startsWith("duration=")) {
                    status.put("LicenseDurationRemaining", term.substring(9));
                } else if (term.startsWith("playback=")) {
                    status.put("PlaybackDurationRemaining", term.substring(9));
                }
            }
        }
        return status;
    }
}
