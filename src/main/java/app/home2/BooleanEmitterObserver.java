package app.home2;

import io.reactivex.observers.c_2;
import io.reactivex.t_2;

/**
 * Forwards one result to the emitter and disposes itself first.
 */
class BooleanEmitterObserver extends c_2<Boolean> {

    final MainViewModel viewModel;
    final t_2<Boolean> emitter;

    BooleanEmitterObserver(MainViewModel viewModel, t_2<Boolean> emitter) {
        this.viewModel = viewModel;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Boolean value) {
        super.dispose();
        emitter.onSuccess(value);
    }

    /**
     * Errors reach the emitter as false, never as an error.
     */
    @Override
    public void onError(Throwable e) {
        super.dispose();
        emitter.onSuccess(false);
    }
}
