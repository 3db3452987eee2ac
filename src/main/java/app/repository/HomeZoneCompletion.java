/*
 * Finishes the home zone Single once the id has been stored: it emits the id from the saved
 * response on completion, or passes on the store's error.
 */
package app.repository;

import com.callarix.android.models.database.entities.sessionModel.RequestResultHZToken;

import io.reactivex.observers.DisposableCompletableObserver;

class HomeZoneCompletion extends DisposableCompletableObserver {
    final HomeZoneCallback callback;
    final retrofit2.Response response;

    HomeZoneCompletion(HomeZoneCallback callback, retrofit2.Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void onComplete() {
        // The cast is needed because the response field is a raw type. The id is read again from
        // the same body the callback stored.
        callback.emitter.onSuccess(((RequestResultHZToken) response.body()).getHomeZoneID());
    }

    @Override
    public void onError(Throwable e) {
        callback.emitter.onError(e);
    }
}
