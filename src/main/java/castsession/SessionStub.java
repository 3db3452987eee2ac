/*
 * Base class for in-process SessionService implementations. It also converts an IBinder into a
 * SessionService: a null binder gives null, a binder in this process that implements
 * SessionService is returned as is, and any other binder is wrapped in a SessionProxy that makes
 * remote calls.
 */
package castsession;

import android.os.IBinder;
import android.os.IInterface;

public abstract class SessionStub extends com.google.android.gms.internal.cast.x_2 implements SessionService {
    public static SessionService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // On Android, queryLocalInterface returns non-null only when the binder lives in this
        // process and was registered under the same descriptor; the descriptor must match the one
        // SessionProxy uses.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.ISession");
        if (queryLocalInterface instanceof SessionService) {
            return (SessionService) queryLocalInterface;
        }
        // A binder from another process, or a local one that is not a SessionService, is reached
        // through the proxy.
        return new SessionProxy(iBinder);
    }

    protected SessionStub() {
        super(null);
    }
}
