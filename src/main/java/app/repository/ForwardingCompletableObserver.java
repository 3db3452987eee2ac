/*
 * Relays the end of an inner Completable to a CompletableEmitter, so a subscription made inside
 * Completable.create signals the outer stream.
 */
package app.repository;

import io.reactivex.CompletableEmitter;
import io.reactivex.observers.DisposableCompletableObserver;

class ForwardingCompletableObserver extends DisposableCompletableObserver {
    final InitDataRepository repository;
    final CompletableEmitter emitter;

    ForwardingCompletableObserver(InitDataRepository repository, CompletableEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void onComplete() {
        // Completion passes straight through with nothing added.
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        emitter.onError(e);
    }
}
