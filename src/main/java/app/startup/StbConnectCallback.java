package app.startup;

import android.os.Bundle;

import app.util.EmitterExtensions;

import s0.j0_2;

/**
 * Bridges the STB load result to a Completable: a errors with the given text as message, and b
 * completes.
 */
class StbConnectCallback extends j0_2.c_2 {

    final AuraController controller;
    final io.reactivex.c_2 callback;

    StbConnectCallback(AuraController instance, io.reactivex.c_2 cb) {
        controller = instance;
        callback = cb;
    }

    @Override
    public void a(String error, Bundle data) {
        EmitterExtensions.instance.tryError(callback, new RuntimeException(error));
    }

    @Override
    public void b(Bundle data) {
        EmitterExtensions.instance.tryComplete(callback);
    }
}
