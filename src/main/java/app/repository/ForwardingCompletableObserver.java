package app.repository;

import io.reactivex.c_2;
import io.reactivex.observers.a_2;

/**
 * Passes the store update's completion or error straight to the outer emitter, so
 * removeInitDataCompletable ends when the update does.
 */
class ForwardingCompletableObserver extends a_2 {
    final InitDataRepository repository;
    final c_2 emitter;

    ForwardingCompletableObserver(InitDataRepository repository, c_2 emitter) {
        this.repository = repository;
        this.emitter = emitter;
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
