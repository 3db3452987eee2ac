package app.repository;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.observers.c_2;

/**
 * Same as EmergencyLoadObserver, used from the failure path: stamps the kid flag and forwards
 * errors.
 */
class ReloadObserver extends c_2<InitDataModel> {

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
