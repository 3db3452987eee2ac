/*
 * Completes a pending requestInitDataSingle after a server error in the emergency range. The
 * emergency model gets the request's kid-profile flag before it is emitted, and a load failure
 * becomes the Single's error.
 */
package app.repository;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.observers.DisposableSingleObserver;

class EmergencyLoadObserver extends DisposableSingleObserver<InitDataModel> {

    final RequestCallback callback;

    EmergencyLoadObserver(RequestCallback callback) {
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
