/*
 * Binder interface listing the events a device controller reports. DeviceControllerListenerStub
 * decodes each incoming transaction into exactly one of these calls.
 */
package cast;

import android.os.IInterface;

public interface DeviceControllerListener extends IInterface {
    /**
     * The arguments arrive in this order from transaction code 2: metadata, then two strings, then
     * a boolean.
     */
    void onApplicationConnected(w5.b_2 applicationMetadata, String applicationStatus, String sessionId, boolean relaunched);

    void onApplicationRequested(ApplicationRequest request);

    void onBinaryMessage(String namespace, byte[] message);

    void onDisconnected(int reason);

    void onErrorCode(int errorCode);

    void onLaunched(String sessionId, long requestId);

    void onMuteChanged(int muteState);

    void onRequestAborted(int requestId);

    /**
     * Fed by code 10, which carries a string, then a long request id, then an int status.
     */
    void onResultReceived(String applicationStatus, long requestId, int statusCode);

    void onSessionStopped(int reason);

    void onStatusChanged(int status);

    void onStatusReceived(StatusRequest statusRequest);

    void onStopped(int receiverError);

    void onTextMessage(String namespace, String message);

    void onVolumeChanged(String applicationStatus, double level, boolean muted);
}
