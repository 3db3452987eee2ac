/*
 * Answers route-transfer preparation requests with a ListenableFuture: each call logs both routes,
 * then posts a task to a handler on the main looper. That task passes the two routes and the
 * future's completer to F_2.f, so the work runs on the main thread rather than the caller's
 * thread.
 */
package com.google.android.gms.internal.cast;

import android.os.Handler;
import android.os.Looper;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import cast.b_2;
import q1.J_2;
import t3.o_2;

/** Prepares a route transfer by handing it to {@link F_2} on the main thread. */
public final class w_2 implements J_2.e_2 {

    private static final b_2 c = new b_2("MediaRouterOPTListener");

    private final F_2 a;
    private final Handler b;

    public w_2(F_2 transferController) {
        this.a = o_2.l(transferController);
        b = new k0_2(Looper.getMainLooper());
    }

    @Override
    public final ListenableFuture a(J_2.h_2 fromRoute, J_2.h_2 toRoute) {
        c.a("Prepare transfer from Route(%s) to Route(%s)", fromRoute, toRoute);
        // Nothing in this class completes the future; it stays pending until the completer handed
        // to F_2.f is used.
        return CallbackToFutureAdapter.getFuture(
            completer -> b.post(
                    () -> a.f(fromRoute, toRoute, completer))
        );
    }
}
