package cast;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Client that binds to the cast service through the action string from G() and the interface
 * descriptor from F(). It turns the binder it gets back into a CastServiceProxy in s(). The other
 * overrides return fixed values that the base class i6.g_2 reads.
 */
public final class CastServiceClient extends i6.g_2 {
    public CastServiceClient(Context context, Looper looper,
                             i6.d_2 clientSettings, com.google.android.gms.common.api.c_2.a_2 connectionCallbacks,
                             com.google.android.gms.common.api.c_2.b_2 connectionFailedListener) {
        // The fixed 161 and the connection callbacks are handed to the i6.g_2 constructor
        // unchanged.
        super(context, looper, 161, clientSettings, connectionCallbacks,
                connectionFailedListener);
    }

    @Override
    protected final String G() {
        return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
    }

    @Override
    protected final String F() {
        // This descriptor must match the one passed by the CastServiceProxy constructor and the
        // one queried in s(); otherwise the local-interface lookup would never find a match.
        return "com.google.android.gms.cast.internal.ICastService";
    }

    // Prefers the local interface when the service lives in the same process.
    @Override
    public final IInterface s(IBinder iBinder) {
        if (iBinder == null) {
            // A null binder yields null rather than a proxy around nothing.
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.internal.ICastService");
        if (queryLocalInterface instanceof CastServiceProxy) {
            return (CastServiceProxy) queryLocalInterface;
        }
        // Any other binder, including a remote one, is wrapped in a new proxy on each call.
        return new CastServiceProxy(iBinder);
    }

    @Override
    public final int l() {
        return 12451000;
    }

    @Override
    public final e6.d_2[] v() {
        return w5.r_2.n;
    }

    @Override
    public final boolean T() {
        return true;
    }
}
