package app.startup;

import android.os.Bundle;

import app.util.EmitterExtensions;

import androidx.mediarouter.media.MediaRouter;

/**
 * Bridges the STB load result to a Completable: onError errors with the given text as message,
 * and onResult completes.
 */
class StbConnectCallback extends MediaRouter.ControlRequestCallback {

    final AuraController controller;
    final io.reactivex.CompletableEmitter callback;

    StbConnectCallback(AuraController instance, io.reactivex.CompletableEmitter cb) {
        controller = instance;
        callback = cb;
    }

    @Override
    public void onError(String error, Bundle data) {
        EmitterExtensions.INSTANCE.tryError(callback, new RuntimeException(error));
    }

    @Override
    public void onResult(Bundle data) {
        EmitterExtensions.INSTANCE.tryComplete(callback);
    }
}
