/*
 * Builder for the a_3 hook whose a method expects a ClientOptions options argument, casting it and
 * reading f7.a_2.M.
 */
package app.api;

import android.content.Context;
import android.os.Looper;

final class UnsupportedClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 a(Context context, Looper looper, i6.d_2 settings, Object obj,
            com.google.android.gms.common.api.c_2.a_2 connectionCallbacks,
            com.google.android.gms.common.api.c_2.b_2 failedListener) {
        ClientOptions options = (ClientOptions) obj;
        int flags = f7.a_2.M;
        throw null;
    }
}
