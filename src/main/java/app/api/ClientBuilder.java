/*
 * Builds the client for the a_3 hook. The options object must be an ApiOptions, and the settings
 * go to the f7.a_2 constructor both directly and through f7.a_2.m0.
 */
package app.api;

import android.content.Context;
import android.os.Looper;

final class ClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 a(Context context, Looper looper, i6.d_2 settings, Object obj,
            com.google.android.gms.common.api.c_2.a_2 connectionCallbacks,
            com.google.android.gms.common.api.c_2.b_2 failedListener) {
        ApiOptions options = (ApiOptions) obj;
        return new f7.a_2(context, looper, true, settings, f7.a_2.m0(settings), connectionCallbacks, failedListener);
    }
}
