/*
 * Finishes a home-zone token request after the id has been stored: on completion it resolves the
 * callback's Single with the id, and on failure it passes the error to that same Single.
 */
package app.repository;

import com.callarix.android.models.database.entities.sessionModel.RequestResultHZToken;

import io.reactivex.observers.DisposableCompletableObserver;

import retrofit2.Response;

class HomeZoneCompleteObserver extends DisposableCompletableObserver {

    final HomeZoneTokenCallback callback;
    final Response response;

    HomeZoneCompleteObserver(HomeZoneTokenCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void onComplete() {
        // The id is read again from the saved HTTP response body, not from storage.
        callback.emitter.onSuccess(((RequestResultHZToken) response.body()).getHomeZoneID());
    }

    @Override
    public void onError(Throwable e) {
        callback.emitter.onError(e);
    }
}
