/*
 * Binder stub that receives device-controller events under the ICastDeviceControllerListener
 * descriptor. It dispatches each transaction code to one DeviceControllerListener method.
 * Subclasses supply the callbacks; this class only decodes the Parcel.
 */
package cast;

import android.os.Parcel;

import com.google.android.gms.internal.cast.v0_2;

public abstract class DeviceControllerListenerStub extends com.google.android.gms.internal.cast.x_2 implements DeviceControllerListener {
    public DeviceControllerListenerStub() {
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener");
    }

    // Dispatches incoming binder transactions to the listener callbacks.
    @Override
    protected final boolean D(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            int readInt2 = parcel.readInt();
            v0_2.b(parcel);
            onDisconnected(readInt2);
        } else if (i == 2) {
            // Code 2 reads a w5.b_2 through its CREATOR, then two strings, then a boolean, in that
            // order; swapping the string reads would swap the status and session arguments.
            w5.b_2 launchCallback = (w5.b_2)
                    v0_2.a(parcel, w5.b_2.CREATOR);
            String joinCallback = parcel.readString();
            String statusText = parcel.readString();
            boolean leaveCallback = v0_2.g(parcel);
            v0_2.b(parcel);
            onApplicationConnected(launchCallback, joinCallback, statusText, leaveCallback);
        } else if (i == 3) {
            int readInt3 = parcel.readInt();
            v0_2.b(parcel);
            onSessionStopped(readInt3);
        } else if (i == 4) {
            // Code 4, for example, with a string, a double such as 0.5 and a true boolean, results
            // in onVolumeChanged(string, 0.5, true).
            String readString = parcel.readString();
            double readDouble = parcel.readDouble();
            boolean g = v0_2.g(parcel);
            v0_2.b(parcel);
            onVolumeChanged(readString, readDouble, g);
        } else if (i == 5) {
            String string = parcel.readString();
            String readString2 = parcel.readString();
            v0_2.b(parcel);
            onTextMessage(string, readString2);
        } else if (i == 6) {
            String readString3 = parcel.readString();
            byte[] createByteArray = parcel.createByteArray();
            v0_2.b(parcel);
            onBinaryMessage(readString3, createByteArray);
        } else if (i == 7) {
            int readInt4 = parcel.readInt();
            v0_2.b(parcel);
            onErrorCode(readInt4);
        } else if (i == 8) {
            int readInt5 = parcel.readInt();
            v0_2.b(parcel);
            onStatusChanged(readInt5);
        } else if (i == 9) {
            int readInt6 = parcel.readInt();
            v0_2.b(parcel);
            onMuteChanged(readInt6);
        } else if (i == 10) {
            String string2 = parcel.readString();
            long readLong = parcel.readLong();
            // The int read last here becomes the status code argument and the long before it the
            // request id.
            int launchCallback2 = parcel.readInt();
            v0_2.b(parcel);
            onResultReceived(string2, readLong, launchCallback2);
        } else if (i == 11) {
            String joinCallback2 = parcel.readString();
            long leaveCallback2 = parcel.readLong();
            v0_2.b(parcel);
            onLaunched(joinCallback2, leaveCallback2);
        } else if (i == 12) {
            // Codes 12 and 13 each read a single parcelable through its CREATOR and pass it on.
            ApplicationRequest leaveCallback3 = (ApplicationRequest)
                    v0_2.a(parcel, ApplicationRequest.CREATOR);
            v0_2.b(parcel);
            onApplicationRequested(leaveCallback3);
        } else if (i == 13) {
            StatusRequest leaveCallback4 = (StatusRequest)
                    v0_2.a(parcel, StatusRequest.CREATOR);
            v0_2.b(parcel);
            onStatusReceived(leaveCallback4);
        } else if (i == 14) {
            int readInt7 = parcel.readInt();
            v0_2.b(parcel);
            onStopped(readInt7);
        } else if (i == 15) {
            int readInt8 = parcel.readInt();
            v0_2.b(parcel);
            onRequestAborted(readInt8);
        } else {
            // Unrecognised codes consume nothing from the parcel.
            return false;
        }
        return true;
    }
}
