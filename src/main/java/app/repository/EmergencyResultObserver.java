/*
 * Handles the emergency load that RefreshCallback starts for error codes other than 401, 404, 405,
 * 409 and 410. It posts the emergency model with the kid-profile flag set, or the cached local
 * model when that load fails.
 */
package app.repository;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.observers.DisposableSingleObserver;

class EmergencyResultObserver extends DisposableSingleObserver<InitDataModel> {

    final RefreshCallback callback;

    EmergencyResultObserver(RefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(InitDataModel data) {
        data.setKidProfile(callback.kidProfile);
        callback.liveData.postValue(data);
    }

    @Override
    public void onError(Throwable error) {
        callback.liveData.postValue(callback.localModel);
    }
}
