/*
 * Finishes setUpStream. On success it marks the stream STARTED, starts the keep-alive loop and
 * passes the token to the waiting emitter through EmitterExtensions. On failure it wraps the error
 * in a RuntimeException for that emitter.
 */
package player;

import app.player.state.StreamStatus;
import app.util.EmitterExtensions;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.SingleEmitter;

class StreamSetupObserver extends DisposableSingleObserver<String> {
    final PlayerViewModel viewModel;
    final SingleEmitter emitter;

    StreamSetupObserver(PlayerViewModel playerViewModel, SingleEmitter<String> emitter) {
        this.viewModel = playerViewModel;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(String s) {

        viewModel.streamState = StreamStatus.STARTED;
        viewModel.startKeepAlive();
        EmitterExtensions.trySuccess(emitter, s);
    }

    @Override
    public void onError(Throwable e) {
        EmitterExtensions.tryError(emitter, new RuntimeException(e));

    }
}
