/*
 * Hands the outcome of the repeated request, issued after the unknown-subscriber reset, unchanged
 * to the original RequestCallback emitter, so the caller's Single resolves with the retry's model
 * or error.
 */
package app.repository;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.observers.DisposableSingleObserver;

class ForwardObserver extends DisposableSingleObserver<InitDataModel> {

    final RequestCallback callback;

    ForwardObserver(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(InitDataModel data) {
        callback.emitter.onSuccess(data);
    }

    @Override
    public void onError(Throwable error) {
        callback.emitter.onError(error);
    }
}
