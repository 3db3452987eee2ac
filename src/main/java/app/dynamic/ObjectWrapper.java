/*
 * Binder interface for wrapped objects, identified by a fixed descriptor string. Its nested Stub
 * base provides asInterface, which turns an IBinder into an instance of the interface.
 */
package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import w6.b_2;

public interface ObjectWrapper extends IInterface {
    public static abstract class Stub extends b_2 implements ObjectWrapper {
        public Stub() {
            // This is the same descriptor that asInterface queries, so the two strings must stay
            // identical.
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Returns the local implementation behind the binder, or a proxy for a remote one.
         */
        public static ObjectWrapper asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy.
            if (binder == null)
                return null;
            IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if ((iinterface instanceof ObjectWrapper))
                return (ObjectWrapper)iinterface;
            else
                return new ObjectWrapperProxy(binder);
        }
    }
}
