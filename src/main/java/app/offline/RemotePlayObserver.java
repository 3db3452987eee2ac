/*
 * Passes a remote-play connection check on to the wrapped emitter and turns any failure into
 * false. This observer never signals an error.
 */
package app.offline;

import io.reactivex.SingleEmitter;
import io.reactivex.observers.DisposableSingleObserver;
class RemotePlayObserver extends DisposableSingleObserver<Boolean> {

    final AuraManager manager;
    final SingleEmitter emitter;

    RemotePlayObserver(AuraManager manager, SingleEmitter emitter) {
        this.manager = manager;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Boolean isConnected) {
        emitter.onSuccess(isConnected);
    }

    @Override
    public void onError(Throwable e) {
        emitter.onSuccess(false);
    }
}
