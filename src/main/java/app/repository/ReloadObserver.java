/*
 * Used by RequestCallback.onFailure when the call fails outright. It emits the emergency init data
 * with the request's kid-profile flag into the pending Single, or hands the Single the load error.
 */
package app.repository;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.observers.DisposableSingleObserver;
class ReloadObserver extends DisposableSingleObserver<InitDataModel> {

    final RequestCallback callback;

    ReloadObserver(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(InitDataModel data) {
        data.setKidProfile(callback.kidProfile);
        callback.emitter.onSuccess(data);
    }

    @Override
    public void onError(Throwable error) {
        callback.emitter.onError(error);
    }
}
