/*
 * Turns a given Status into a PendingResult<Status>. It first passes the status to o_2.m, then
 * creates an s_2 on the main Looper and passes the status to its g method before returning it.
 */
package result;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import r3.s_2;

import t3.o_2;

public final class ImmediateResults {
    public static PendingResult<Status> immediateResult(final Status status) {
        o_2.m(status, "Result must not be null");

        BasePendingResult<Status> immediateResult = new s_2(Looper.getMainLooper());
        immediateResult.g(status);

        return immediateResult;
    }
}
