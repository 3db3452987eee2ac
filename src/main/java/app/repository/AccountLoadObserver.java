/*
 * Connects a DAO Completable to the emitter of an outer Completable.create. persistAccessToken
 * subscribes it to the DAO operation, and each terminal signal is handed unchanged to that
 * emitter, so the outer Completable ends when the DAO work does.
 */
package app.repository;

import io.reactivex.CompletableEmitter;
import io.reactivex.observers.DisposableCompletableObserver;

/**
 * Passes the DAO operation's completion and error to the Completable from saveAccessToken.
 */
class AccountLoadObserver extends DisposableCompletableObserver {

    final InitDataRepository repository;
    final CompletableEmitter emitter;

    AccountLoadObserver(InitDataRepository repository, CompletableEmitter emitter) {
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
