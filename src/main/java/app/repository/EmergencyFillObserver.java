/*
 * Ends the Completable from loadEmergencyCompletable once the chained DAO inserts and deletes of
 * loadEmergencyInitData finish, passing on either completion or the first error from that chain.
 */
package app.repository;

import io.reactivex.CompletableEmitter;
import io.reactivex.observers.DisposableCompletableObserver;

class EmergencyFillObserver extends DisposableCompletableObserver {

    final InitDataRepository repository;
    final CompletableEmitter emitter;

    EmergencyFillObserver(InitDataRepository repository, CompletableEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void onComplete() {
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable error) {
        emitter.onError(error);
    }
}
