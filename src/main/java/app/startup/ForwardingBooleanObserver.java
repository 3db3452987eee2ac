/*
 * Relays the remote-play availability result and turns any error into a false success, so
 * checkRemotePlayOn never fails.
 */
package app.startup;

import io.reactivex.SingleEmitter;
import io.reactivex.observers.DisposableSingleObserver;
class ForwardingBooleanObserver extends DisposableSingleObserver<Boolean> {

    final AuraController controller;
    final SingleEmitter emitter;

    ForwardingBooleanObserver(AuraController instance, SingleEmitter e) {
        controller = instance;
        emitter = e;
    }

    @Override
    public void onSuccess(Boolean value) {
        emitter.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        emitter.onSuccess(Boolean.FALSE);
    }
}
