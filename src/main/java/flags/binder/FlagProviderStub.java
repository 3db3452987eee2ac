/*
 * A Binder base that registers itself under a fixed interface name and sends incoming calls to
 * dispatchTransaction. Subclasses are expected to override dispatchTransaction.
 */
package flags.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class FlagProviderStub extends Binder implements IInterface {

    protected FlagProviderStub(String descriptor) {
        attachInterface(this, "com.google.android.gms.flags.IFlagProvider");
    }

   @Override

    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 go to Binder's own handling first. Lower codes must carry the
        // matching interface token, and enforceInterface throws SecurityException when they do
        // not.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Any code the super call did not handle, and every lower code that passed the token
        // check, ends up here.
        return dispatchTransaction(code, data, reply, flags);
    }

   protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
       throw null;
   }
}
