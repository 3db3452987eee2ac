/*
 * Client-side Binder proxy for the session interface. The int and boolean setters write one value
 * into the parcel from D() and send it to K with a fixed code. The getters call E with their code,
 * read one int, boolean or binder from the reply, and recycle it. Each remote method is picked
 * solely by its code, so the codes and the write and read order must match the remote side.
 */
package castsession;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import app.dynamic.ObjectWrapper;

public final class SessionProxy extends com.google.android.gms.internal.cast.a_2 implements SessionService {

    SessionProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ISession");
    }

    @Override
    public final void setVolumeLevel(int i) throws RemoteException {
        Parcel parcel = D();
        parcel.writeInt(i);
        // setVolumeLevel, setSessionFlags and setLevel share this shape and differ only by code
        // (12, 13, 15), so a wrong code delivers the int to another remote method.
        K(12, parcel);
    }

    @Override
    public final boolean isConnected() {
        Parcel parcel = E(9, D());
        // The boolean is read by v0_2.g before the parcel is recycled; isRunning, isPaused and
        // isMuted follow the same pattern with codes 6, 8 and 5.
        boolean result = com.google.android.gms.internal.cast.v0_2.g(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final void sendMessage(String str) throws RemoteException {
        Parcel parcel = D();
        parcel.writeString(str);
        K(11, parcel);
    }

    @Override
    public final void setActive(boolean z) throws RemoteException {
        Parcel parcel = D();
        com.google.android.gms.internal.cast.v0_2.c(parcel, z);
        // The boolean is written with v0_2.c, the same helper SessionManagerProxy uses for its
        // flags.
        K(14, parcel);
    }

    @Override
    public final int getState() {
        Parcel parcel = E(17, D());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    @Override
    public final ObjectWrapper getWrapper() {
        Parcel parcel = E(1, D());
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    @Override
    public final int getVersion() {
        // getVersion and getState both return a single int and differ only by code, 18 against 17.
        Parcel parcel = E(18, D());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    @Override
    public final void setSessionFlags(int i) throws RemoteException {
        Parcel parcel = D();
        parcel.writeInt(i);
        K(13, parcel);
    }

    @Override
    public final boolean isRunning() {
        Parcel parcel = E(6, D());
        boolean result = com.google.android.gms.internal.cast.v0_2.g(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final boolean isPaused() {
        Parcel parcel = E(8, D());
        boolean result = com.google.android.gms.internal.cast.v0_2.g(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final void setLevel(int i) throws RemoteException {
        Parcel parcel = D();
        parcel.writeInt(i);
        K(15, parcel);
    }

    @Override
    public final boolean isMuted() {
        Parcel parcel = E(5, D());
        boolean result = com.google.android.gms.internal.cast.v0_2.g(parcel);
        parcel.recycle();
        return result;
    }

}
