/*
 * Wraps an IBinder as an IInterface: asBinder returns the binder passed to the constructor, and
 * the descriptor field holds a fixed interface name.
 */
package flags.binder;

import android.os.IBinder;
import android.os.IInterface;

public class FlagProviderProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected FlagProviderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = "com.google.android.gms.flags.IFlagProvider";
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

}
