/*
 * Relays a Completable's outcome to a CompletableEmitter: completion is passed on as completion
 * and an error is passed on unchanged, so the outer Completable finishes the same way as the inner
 * one.
 */
package app.repository;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class LogoutCompletableObserver implements CompletableObserver {
    final AuthRepository repository;
    final CompletableEmitter emitter;

    LogoutCompletableObserver(AuthRepository repository, CompletableEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        emitter.onError(e);
    }
}
