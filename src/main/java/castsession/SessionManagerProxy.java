/*
 * Client-side Binder proxy for the session manager interface. Each method writes its arguments
 * into the parcel from D(). Void methods hand that parcel to K with their own transaction code.
 * Getters pass their code to E and then read the returned parcel, recycling it before they return.
 * Argument order and codes must match the remote side exactly.
 */
package castsession;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import app.dynamic.ObjectWrapper;

public final class SessionManagerProxy extends com.google.android.gms.internal.cast.a_2 implements SessionManagerService {

    SessionManagerProxy(IBinder iBinder) {
        // This descriptor string must equal the one the remote implementation declares, or the
        // remote side will not accept the calls.
        super(iBinder, "com.google.android.gms.cast.framework.ISessionManager");
    }

    @Override
    public final void addListener(SessionEventListener listener) throws RemoteException {
        Parcel parcel = D();
        com.google.android.gms.internal.cast.v0_2.f(parcel, listener);
        // addListener and registerListener take the same listener type and differ only by code (3
        // against 2), so swapping the codes silently calls the other remote method.
        K(3, parcel);
    }

    @Override
    public final void removeListener(StateListener listener) throws RemoteException {
        Parcel parcel = D();
        com.google.android.gms.internal.cast.v0_2.f(parcel, listener);
        // removeListener and unregisterListener likewise differ only by code, 5 against 4.
        K(5, parcel);
    }

    @Override
    public final void registerListener(SessionEventListener listener) throws RemoteException {
        Parcel parcel = D();
        com.google.android.gms.internal.cast.v0_2.f(parcel, listener);
        K(2, parcel);
    }

    @Override
    public final void unregisterListener(StateListener listener) throws RemoteException {
        Parcel parcel = D();
        com.google.android.gms.internal.cast.v0_2.f(parcel, listener);
        K(4, parcel);
    }

    @Override
    public final int getState() {
        Parcel parcel = E(8, D());
        // The int is read before recycle, because the parcel must not be read once it has been
        // recycled.
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    @Override
    public final ObjectWrapper getWrapper() {
        Parcel parcel = E(7, D());
        // The reply carries a strong binder, which ObjectWrapper.Stub.asInterface turns into an
        // ObjectWrapper.
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    @Override
    public final void setConnectionFlags(boolean first, boolean second) throws RemoteException {
        Parcel parcel = D();
        // The first flag is sent as the caller passed it.
        com.google.android.gms.internal.cast.v0_2.c(parcel, first);
        // The second flag is written after the first, and the remote side reads them in that
        // order.
        com.google.android.gms.internal.cast.v0_2.c(parcel, second);
        K(6, parcel);
    }

    @Override
    public final ObjectWrapper getWrapper2() {
        // Same reply shape as getWrapper but a different code, 1 instead of 7.
        Parcel parcel = E(1, D());
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

}
