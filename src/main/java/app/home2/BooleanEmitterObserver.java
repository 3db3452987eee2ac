/*
 * Relays one Boolean from an inner Single to an outer emitter. It disposes itself first and turns
 * any error into false, so the emitter never receives an error.
 */
package app.home2;

import io.reactivex.SingleEmitter;
import io.reactivex.observers.DisposableSingleObserver;

class BooleanEmitterObserver extends DisposableSingleObserver<Boolean> {

    final MainViewModel viewModel;
    final SingleEmitter<Boolean> emitter;

    BooleanEmitterObserver(MainViewModel viewModel, SingleEmitter<Boolean> emitter) {
        this.viewModel = viewModel;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Boolean value) {
        super.dispose();
        emitter.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        super.dispose();
        emitter.onSuccess(false);
    }
}
