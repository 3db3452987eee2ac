package app.offline;

import android.os.Bundle;

import io.reactivex.c_2;

import app.util3.ReactiveEmissionUtils;

import app.mediarouter.MediaRouterManager;

/**
 * Bridges the route send result to the completable. Failure becomes a RuntimeException carrying
 * the route's message, and success completes it.
 */
class CastCallback extends MediaRouterManager.RouteCallback {

    final AuraManager manager;
    final c_2 callback;

    CastCallback(AuraManager manager, c_2 callback) {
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
