/*
 * Ends a background refresh whose network call failed outright. RefreshCallback.onFailure
 * subscribes it to emergencyInitDataSingle; it posts the emergency model, stamped with the session
 * kid-profile flag, to the refresh LiveData, or posts the cached local model if loading fails.
 */
package app.repository;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.observers.DisposableSingleObserver;

class EmergencyFallbackObserver extends DisposableSingleObserver<InitDataModel> {

    final RefreshCallback callback;

    EmergencyFallbackObserver(RefreshCallback callback) {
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
