/*
 * Turns the result of a route send into a completable result. onSuccess completes the emitter, and
 * onFailure errors it with a RuntimeException that carries the failure message.
 */
package app.offline;

import android.os.Bundle;

import io.reactivex.CompletableEmitter;
import app.util3.ReactiveEmissionUtils;

import app.mediarouter.MediaRouterManager;

class CastCallback extends MediaRouterManager.RouteCallback {

    final AuraManager manager;
    final CompletableEmitter callback;

    CastCallback(AuraManager manager, CompletableEmitter callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(String errorMsg, Bundle bundle) {
        ReactiveEmissionUtils.emitCompletableError(callback, new RuntimeException(errorMsg));
    }

    @Override
    public void onSuccess(Bundle bundle) {
        ReactiveEmissionUtils.emitCompletableComplete(callback);
    }
}
