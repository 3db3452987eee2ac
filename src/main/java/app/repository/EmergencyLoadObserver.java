package app.repository;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.observers.c_2;

/**
 * Delivers emergency data with the requested kid flag stamped on it. Errors pass through
 * unchanged.
 */
class EmergencyLoadObserver extends c_2<InitDataModel> {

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
