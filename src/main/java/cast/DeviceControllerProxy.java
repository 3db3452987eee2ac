/*
 * Client-side proxy for the ICastDeviceController descriptor. Each method writes its arguments in
 * a fixed order into a Parcel from D() and passes it to y2 with its own code. The codes are:
 * disconnect 1, stopApplication 5, setVolumeState 8, sendMessage 9, addNamespace 11,
 * removeNamespace 12, launchApplication 13, joinApplication 14, ping 17, registerListener 18 and
 * requestDeviceStatus 19.
 */
package cast;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.cast.v0_2;

public final class DeviceControllerProxy extends com.google.android.gms.internal.cast.a_2 {
    DeviceControllerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.internal.ICastDeviceController");
    }

    public final void joinApplication(String sessionUrl, String sessionId, w5.n0_2 options) {
        Parcel d = D();
        d.writeString(sessionUrl);
        d.writeString(sessionId);
        // The options object is written after both strings, so the receiver must read the two
        // strings first.
        v0_2.d(d, options);
        y2(14, d);
    }

    public final void launchApplication(String sessionId, w5.f_2 options) {
        Parcel d = D();
        d.writeString(sessionId);
        v0_2.d(d, options);
        y2(13, d);
    }

    public final void registerListener(DeviceControllerListener listener) {
        Parcel d = D();
        // The listener written here is of the type whose incoming calls
        // DeviceControllerListenerStub.D decodes.
        v0_2.f(d, listener);
        y2(18, d);
    }

    public final void disconnect() {
        // Methods with no arguments pass the empty parcel from D() as is.
        y2(1, D());
    }

    public final void addNamespace(String applicationId) {
        Parcel d = D();
        d.writeString(applicationId);
        y2(11, d);
    }

    public final void sendMessage(String namespace, String message, long requestId) {
        Parcel d = D();
        d.writeString(namespace);
        d.writeString(message);
        d.writeLong(requestId);
        y2(9, d);
    }

    public final void setVolumeState(boolean enabled, double level, boolean muted) {
        Parcel d = D();
        // Two booleans bracket the double level; the order enabled, level, muted must stay the
        // same on both ends.
        v0_2.c(d, enabled);
        d.writeDouble(level);
        v0_2.c(d, muted);
        y2(8, d);
    }

    public final void stopApplication(String applicationId) {
        Parcel d = D();
        d.writeString(applicationId);
        y2(5, d);
    }

    public final void requestDeviceStatus() {
        y2(19, D());
    }

    public final void removeNamespace(String applicationId) {
        Parcel d = D();
        d.writeString(applicationId);
        y2(12, d);
    }

    public final void ping() {
        y2(17, D());
    }
}
